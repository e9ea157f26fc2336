/*
 * Holds a flat table of public int constants and int arrays for other classes to read directly,
 * with nothing computed or changed here beyond the one-time static initialization of the arrays.
 * The scalar fields named ATTR_ hold small values in the range 0 to 64, and many values repeat
 * under several names. The fields named STYLEABLE_ hold arrays of much larger ints, and each array
 * lists its entries in strictly ascending order. No initializer refers to another field, so
 * reordering the declarations changes no value.
 */
package app.resources;

/**
 * Turns off PMD's field-naming rule for every field declared in this class.
 */
@SuppressWarnings("PMD.FieldNamingConventions")
public final class StyleableIds {

  /**
   * A static final int with a constant initializer is a compile-time constant that javac copies
   * into each class that reads it, so a changed value reaches those classes only when they are
   * recompiled; ATTR_S also holds 14, and the two compare equal.
   */
  public static final int ATTR_A = 14;

  public static final int ATTR_A0 = 6;

  public static final int ATTR_A1 = 7;

  public static final int ATTR_A2 = 9;

  public static final int ATTR_A3 = 0;

  /**
   * ATTR_A4 through ATTR_M4 run 50, 51, 52, 53, 54 and then 57 to 64, skipping 55 and 56; ATTR_M4
   * = 64 is the largest ATTR_ value in the class.
   */
  public static final int ATTR_A4 = 50;

  /**
   * Only the reference is final: any code reading this field can still overwrite its two elements,
   * and every other reader sees that write because all of them share this one array object.
   */
  public static final int[] STYLEABLE_A_LOWER = {2130969177,
          2130969178};

  public static final int ATTR_B = 15;

  public static final int ATTR_B1 = 8;

  public static final int ATTR_B4 = 51;

  public static final int ATTR_C = 16;

  public static final int ATTR_C0 = 0;

  public static final int ATTR_C1 = 9;

  public static final int ATTR_C2 = 0;

  public static final int ATTR_C3 = 0;

  public static final int ATTR_C4 = 52;

  public static final int ATTR_D0 = 1;

  public static final int ATTR_D2 = 1;

  public static final int ATTR_D3 = 1;

  public static final int ATTR_D4 = 53;

  /**
   * Seven entries, indexes 0 to 6; not to be confused with STYLEABLE_D, a separate 42-entry array
   * whose name differs only by the missing suffix.
   */
  public static final int[] STYLEABLE_D_LOWER = {2130968650,
          2130968660, 2130968662, 2130969036, 2130969253, 2130969317,
          2130969653};

  /**
   * From ATTR_E = 0 the single-letter fields climb by one, E through Z giving 0 to 21, so ATTR_S,
   * ATTR_T and ATTR_U repeat the 14, 15 and 16 of ATTR_A, ATTR_B and ATTR_C.
   */
  public static final int ATTR_E = 0;

  public static final int ATTR_E1 = 0;

  public static final int ATTR_E2 = 2;

  public static final int ATTR_E3 = 2;

  public static final int ATTR_E4 = 54;

  public static final int ATTR_F = 1;

  public static final int ATTR_F0 = 0;

  public static final int ATTR_F1 = 1;

  public static final int ATTR_F2 = 3;

  public static final int ATTR_F3 = 3;

  public static final int ATTR_F4 = 57;

  public static final int ATTR_G = 2;

  public static final int ATTR_G0 = 1;

  public static final int ATTR_G1 = 2;

  public static final int ATTR_G2 = 4;

  public static final int ATTR_G3 = 4;

  public static final int ATTR_G4 = 58;

  public static final int ATTR_H = 3;

  public static final int ATTR_H0 = 2;

  public static final int ATTR_H1 = 3;

  public static final int ATTR_H2 = 5;

  public static final int ATTR_H3 = 5;

  public static final int ATTR_H4 = 59;

  public static final int ATTR_I = 4;

  public static final int ATTR_I1 = 4;

  public static final int ATTR_I2 = 6;

  public static final int ATTR_I3 = 6;

  public static final int ATTR_I4 = 60;

  public static final int ATTR_J = 5;

  public static final int ATTR_J0 = 0;

  public static final int ATTR_J1 = 5;

  public static final int ATTR_J2 = 7;

  public static final int ATTR_J3 = 7;

  public static final int ATTR_J4 = 61;

  public static final int ATTR_K = 6;

  public static final int ATTR_K0 = 1;

  public static final int ATTR_K1 = 6;

  public static final int ATTR_K3 = 8;

  public static final int ATTR_K4 = 62;

  public static final int ATTR_L = 7;

  public static final int ATTR_L1 = 7;

  public static final int ATTR_L2 = 0;

  public static final int ATTR_L3 = 9;

  public static final int ATTR_L4 = 63;

  /**
   * Eighteen entries, the first two below 17000000 and the rest above 2130000000; the closing
   * 2130969422 and 2130969425 also appear in STYLEABLE_D, STYLEABLE_W0, STYLEABLE_U1 and
   * STYLEABLE_B3, yet each array holds its own copy.
   */
  public static final int[] STYLEABLE_L_LOWER = {16843039,
          16843840, 2130968658, 2130968671, 2130968672, 2130968673,
          2130968674, 2130968675, 2130968677, 2130968678, 2130968679,
          2130969013, 2130969329, 2130969331, 2130969332, 2130969335,
          2130969422, 2130969425};

  /**
   * Forty-two entries, indexes 0 to 41, so an ATTR_ value above 41, such as ATTR_A4 = 50, would
   * throw ArrayIndexOutOfBoundsException if used as an index into this array.
   */
  public static final int[] STYLEABLE_D = {16842804,
          16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
          2130968737, 2130968738, 2130968741, 2130968742, 2130968744,
          2130968745, 2130968746, 2130968748, 2130968749, 2130968750,
          2130968751, 2130968752, 2130968753, 2130968754, 2130968759,
          2130968760, 2130968761, 2130968763, 2130968777, 2130968778,
          2130968779, 2130968780, 2130968781, 2130968782, 2130968783,
          2130968938, 2130969025, 2130969039, 2130969043, 2130969399,
          2130969422, 2130969425, 2130969435, 2130969567, 2130969576};

  public static final int ATTR_M = 8;

  public static final int ATTR_M0 = 0;

  public static final int ATTR_M1 = 8;

  public static final int ATTR_M2 = 1;

  public static final int ATTR_M3 = 10;

  public static final int ATTR_M4 = 64;

  public static final int ATTR_N = 9;

  public static final int ATTR_N1 = 9;

  public static final int ATTR_N2 = 2;

  public static final int ATTR_N3 = 11;

  public static final int ATTR_O = 10;

  public static final int ATTR_O0 = 0;

  public static final int ATTR_O2 = 3;

  public static final int ATTR_O3 = 12;

  /**
   * The 4-suffixed series restarts here: ATTR_O4, ATTR_P4 and ATTR_Q4 hold 0, 1 and 2 instead of
   * continuing past ATTR_M4 = 64.
   */
  public static final int ATTR_O4 = 0;

  public static final int ATTR_P = 11;

  public static final int ATTR_P0 = 1;

  public static final int ATTR_P1 = 0;

  public static final int ATTR_P2 = 4;

  public static final int ATTR_P3 = 13;

  public static final int ATTR_P4 = 1;

  public static final int ATTR_Q = 12;

  public static final int ATTR_Q1 = 1;

  public static final int ATTR_Q2 = 5;

  public static final int ATTR_Q3 = 14;

  public static final int ATTR_Q4 = 2;

  public static final int ATTR_R = 13;

  public static final int ATTR_R0 = 0;

  public static final int ATTR_R2 = 6;

  public static final int ATTR_R3 = 15;

  public static final int ATTR_S = 14;

  public static final int ATTR_S0 = 1;

  public static final int ATTR_S1 = 0;

  public static final int ATTR_S2 = 7;

  public static final int ATTR_S3 = 16;

  public static final int ATTR_T = 15;

  public static final int ATTR_T0 = 2;

  public static final int ATTR_T1 = 1;

  public static final int ATTR_T2 = 8;

  public static final int ATTR_T3 = 17;

  public static final int ATTR_U = 16;

  public static final int ATTR_U2 = 9;

  public static final int ATTR_U3 = 18;

  public static final int ATTR_V = 17;

  public static final int ATTR_V0 = 0;

  public static final int ATTR_V1 = 0;

  public static final int ATTR_V2 = 10;

  public static final int ATTR_V3 = 19;

  /**
   * Seven entries; its 2130969419 and 2130969452 also appear in STYLEABLE_Q1_LOWER.
   */
  public static final int[] STYLEABLE_T0_LOWER = {2130968736,
          2130968755, 2130968756, 2130968757, 2130969419, 2130969451,
          2130969452};

  public static final int ATTR_W = 18;

  public static final int ATTR_W1 = 1;

  public static final int ATTR_W2 = 11;

  public static final int ATTR_W3 = 20;

  public static final int[] STYLEABLE_B0 = {2130968773,
          2130968776};

  public static final int ATTR_X = 19;

  public static final int ATTR_X0 = 0;

  public static final int ATTR_X2 = 12;

  public static final int ATTR_X3 = 21;

  public static final int ATTR_Y = 20;

  public static final int ATTR_Y0 = 1;

  public static final int ATTR_Y1 = 0;

  public static final int ATTR_Y2 = 13;

  public static final int ATTR_Y3 = 22;

  public static final int ATTR_Z = 21;

  public static final int ATTR_Z0 = 2;

  public static final int ATTR_Z1 = 1;

  public static final int ATTR_Z2 = 14;

  public static final int ATTR_Z3 = 23;

  /**
   * Its middle entry, 2130969245, is also the only entry of STYLEABLE_M2_LOWER.
   */
  public static final int[] STYLEABLE_E0 = {2130968774,
          2130969245, 2130969420};

  public static final int[] STYLEABLE_I0 = {2130968669,
          2130968670};

  /**
   * Holds the same value as STYLEABLE_I0[0], but the two fields refer to different array objects,
   * so a write to one leaves the other unchanged.
   */
  public static final int[] STYLEABLE_L0 = {2130968669};

  public static final int[] STYLEABLE_N0 = {2130969082,
          2130969185};

  /**
   * ATTR_A0_LOWER through ATTR_S0_LOWER climb from 22 to 41 with 38 skipped between ATTR_P0_LOWER
   * and ATTR_Q0_LOWER, after which ATTR_U0_LOWER restarts the 0-suffixed series at 0.
   */
  public static final int ATTR_A0_LOWER = 22;

  public static final int ATTR_A1_LOWER = 3;

  public static final int ATTR_A2_LOWER = 2;

  public static final int ATTR_A3_LOWER = 15;

  /**
   * The 4-suffixed _LOWER fields run one per letter from 24 here to ATTR_Z4_LOWER = 49 with no
   * gap, overlapping the 0-suffixed series on 24 to 41.
   */
  public static final int ATTR_A4_LOWER = 24;

  public static final int ATTR_B_LOWER = 0;

  public static final int ATTR_B0_LOWER = 23;

  public static final int ATTR_B1_LOWER = 4;

  public static final int ATTR_B3_LOWER = 16;

  public static final int ATTR_B4_LOWER = 25;

  public static final int ATTR_C_LOWER = 1;

  public static final int ATTR_C0_LOWER = 24;

  public static final int ATTR_C1_LOWER = 5;

  public static final int ATTR_C2_LOWER = 0;

  public static final int ATTR_C3_LOWER = 17;

  public static final int ATTR_C4_LOWER = 26;

  public static final int ATTR_D0_LOWER = 25;

  public static final int ATTR_D1_LOWER = 6;

  public static final int ATTR_D2_LOWER = 1;

  public static final int ATTR_D3_LOWER = 18;

  public static final int ATTR_D4_LOWER = 27;

  public static final int ATTR_E_LOWER = 0;

  public static final int ATTR_E0_LOWER = 26;

  public static final int ATTR_E1_LOWER = 7;

  public static final int ATTR_E2_LOWER = 2;

  public static final int ATTR_E3_LOWER = 19;

  public static final int ATTR_E4_LOWER = 28;

  public static final int ATTR_F_LOWER = 1;

  public static final int ATTR_F0_LOWER = 27;

  public static final int ATTR_F1_LOWER = 8;

  public static final int ATTR_F3_LOWER = 20;

  public static final int ATTR_F4_LOWER = 29;

  public static final int ATTR_G_LOWER = 2;

  public static final int ATTR_G0_LOWER = 28;

  public static final int ATTR_G1_LOWER = 9;

  public static final int ATTR_G2_LOWER = 0;

  public static final int ATTR_G3_LOWER = 21;

  public static final int ATTR_G4_LOWER = 30;

  public static final int ATTR_H_LOWER = 3;

  public static final int ATTR_H0_LOWER = 29;

  public static final int ATTR_H1_LOWER = 10;

  public static final int ATTR_H2_LOWER = 1;

  public static final int ATTR_H3_LOWER = 22;

  public static final int ATTR_H4_LOWER = 31;

  public static final int ATTR_I_LOWER = 4;

  public static final int ATTR_I0_LOWER = 30;

  public static final int ATTR_I1_LOWER = 11;

  public static final int ATTR_I3_LOWER = 23;

  public static final int ATTR_I4_LOWER = 32;

  public static final int ATTR_J_LOWER = 5;

  public static final int ATTR_J0_LOWER = 31;

  public static final int ATTR_J1_LOWER = 12;

  public static final int ATTR_J2_LOWER = 0;

  public static final int ATTR_J3_LOWER = 24;

  public static final int ATTR_J4_LOWER = 33;

  public static final int ATTR_K_LOWER = 6;

  public static final int ATTR_K0_LOWER = 32;

  public static final int ATTR_K1_LOWER = 13;

  public static final int ATTR_K2_LOWER = 1;

  public static final int ATTR_K3_LOWER = 25;

  public static final int ATTR_K4_LOWER = 34;

  public static final int ATTR_L0_LOWER = 33;

  public static final int ATTR_L1_LOWER = 14;

  public static final int ATTR_L2_LOWER = 2;

  public static final int ATTR_L4_LOWER = 35;

  public static final int ATTR_M_LOWER = 0;

  public static final int ATTR_M0_LOWER = 34;

  public static final int ATTR_M1_LOWER = 15;

  public static final int ATTR_M3_LOWER = 0;

  public static final int ATTR_M4_LOWER = 36;

  public static final int ATTR_N_LOWER = 1;

  public static final int ATTR_N0_LOWER = 35;

  public static final int ATTR_N1_LOWER = 16;

  public static final int ATTR_N2_LOWER = 0;

  public static final int ATTR_N3_LOWER = 1;

  public static final int ATTR_N4_LOWER = 37;

  public static final int ATTR_O_LOWER = 2;

  public static final int ATTR_O0_LOWER = 36;

  public static final int ATTR_O1_LOWER = 19;

  public static final int ATTR_O3_LOWER = 2;

  public static final int ATTR_O4_LOWER = 38;

  public static final int ATTR_P_LOWER = 3;

  public static final int ATTR_P0_LOWER = 37;

  public static final int ATTR_P1_LOWER = 20;

  public static final int ATTR_P2_LOWER = 0;

  public static final int ATTR_P3_LOWER = 3;

  public static final int ATTR_P4_LOWER = 39;

  public static final int ATTR_Q_LOWER = 4;

  public static final int ATTR_Q0_LOWER = 39;

  public static final int ATTR_Q3_LOWER = 4;

  public static final int ATTR_Q4_LOWER = 40;

  public static final int ATTR_R_LOWER = 5;

  public static final int ATTR_R0_LOWER = 40;

  public static final int ATTR_R1_LOWER = 0;

  public static final int ATTR_R2_LOWER = 0;

  public static final int ATTR_R3_LOWER = 5;

  public static final int ATTR_R4_LOWER = 41;

  public static final int ATTR_S_LOWER = 6;

  public static final int ATTR_S0_LOWER = 41;

  public static final int ATTR_S1_LOWER = 1;

  public static final int ATTR_S2_LOWER = 1;

  public static final int ATTR_S3_LOWER = 6;

  public static final int ATTR_S4_LOWER = 42;

  public static final int ATTR_T_LOWER = 7;

  public static final int ATTR_T1_LOWER = 2;

  public static final int ATTR_T2_LOWER = 2;

  public static final int ATTR_T3_LOWER = 7;

  public static final int ATTR_T4_LOWER = 43;

  public static final int ATTR_U_LOWER = 8;

  public static final int ATTR_U0_LOWER = 0;

  public static final int ATTR_U2_LOWER = 3;

  public static final int ATTR_U3_LOWER = 8;

  public static final int ATTR_U4_LOWER = 44;

  public static final int ATTR_V_LOWER = 9;

  public static final int ATTR_V0_LOWER = 1;

  public static final int ATTR_V1_LOWER = 1;

  public static final int ATTR_V2_LOWER = 4;

  public static final int ATTR_V3_LOWER = 9;

  public static final int ATTR_V4_LOWER = 45;

  public static final int ATTR_W_LOWER = 10;

  public static final int ATTR_W0_LOWER = 2;

  public static final int ATTR_W1_LOWER = 2;

  public static final int ATTR_W2_LOWER = 5;

  public static final int ATTR_W3_LOWER = 10;

  public static final int ATTR_W4_LOWER = 46;

  public static final int ATTR_X_LOWER = 11;

  public static final int ATTR_X0_LOWER = 3;

  public static final int ATTR_X1_LOWER = 3;

  public static final int ATTR_X2_LOWER = 6;

  /**
   * ATTR_X3_LOWER = 12 and ATTR_Y3_LOWER = 14 skip 11 and 13, so the 3-suffixed run from
   * ATTR_M3_LOWER = 0 is not contiguous; ATTR_Z_LOWER = 13 holds one of the skipped values.
   */
  public static final int ATTR_X3_LOWER = 12;

  public static final int ATTR_X4_LOWER = 47;

  public static final int ATTR_Y_LOWER = 12;

  public static final int ATTR_Y0_LOWER = 4;

  public static final int ATTR_Y1_LOWER = 4;

  public static final int ATTR_Y2_LOWER = 7;

  public static final int ATTR_Y3_LOWER = 14;

  public static final int ATTR_Y4_LOWER = 48;

  public static final int ATTR_Z_LOWER = 13;

  public static final int ATTR_Z0_LOWER = 5;

  public static final int ATTR_Z1_LOWER = 6;

  public static final int ATTR_Z2_LOWER = 8;

  public static final int ATTR_Z4_LOWER = 49;

  /**
   * Three entries, one below 17000000 and two in that range too before the single large value
   * 2130969010 at the end.
   */
  public static final int[] STYLEABLE_Q0 = {16843017,
          16843264, 2130969010};

  public static final int[] STYLEABLE_U0 = {16843296};

  /**
   * Twenty-one entries; its run 16843191 to 16843194 also opens STYLEABLE_D1, and its 16843237
   * also sits in STYLEABLE_D.
   */
  public static final int[] STYLEABLE_W0 = {16842964,
          16843191, 16843192, 16843193, 16843194, 16843237,
          2130968658, 2130968659, 2130968845, 2130968926, 2130969038,
          2130969040, 2130969041, 2130969042, 2130969044, 2130969045,
          2130969399, 2130969422, 2130969425, 2130969486, 2130969487};

  public static final int[] STYLEABLE_Q1_LOWER = {2130968735,
          2130969419, 2130969452};

  /**
   * Ten entries, including 2130969680, the largest literal in the class, which stays below
   * Integer.MAX_VALUE = 2147483647 and so fits an int without a long type.
   */
  public static final int[] STYLEABLE_U1_LOWER = {16843277,
          2130968872, 2130968873, 2130968874, 2130968875, 2130969315,
          2130969382, 2130969678, 2130969679, 2130969680};

  public static final int[] STYLEABLE_D1 = {16843191,
          16843192, 16843193, 16843194, 2130969066, 2130969075,
          2130969076, 2130969083, 2130969084, 2130969088};

  /**
   * STYLEABLE_O1 and STYLEABLE_R1 list the same two values but are separate arrays: == between
   * them is false while java.util.Arrays.equals returns true.
   */
  public static final int[] STYLEABLE_O1 = {2130968713,
          2130969649};

  public static final int[] STYLEABLE_R1 = {2130968713,
          2130969649};

  /**
   * A different field from STYLEABLE_U1_LOWER: this one has two entries, that one ten, and they
   * share no value.
   */
  public static final int[] STYLEABLE_U1 = {2130969422,
          2130969425};

  /**
   * Differs from STYLEABLE_B2_LOWER only in its first entry, 16843958 here against 16842804 there;
   * the last two entries match.
   */
  public static final int[] STYLEABLE_X1 = {16843958,
          16844159, 2130969184};

  public static final int[] STYLEABLE_B2_LOWER = {16842804,
          16844159, 2130969184};

  public static final int[] STYLEABLE_F2_LOWER = {2130968775,
          2130969092};

  public static final int[] STYLEABLE_I2_LOWER = {2130969309,
          2130969491, 2130969603};

  public static final int[] STYLEABLE_M2_LOWER = {2130969245};

  public static final int[] STYLEABLE_O2_LOWER = {2130968676};

  public static final int[] STYLEABLE_Q2_LOWER = {2130968840,
          2130968841, 2130968842, 2130968843, 2130968844, 2130968846,
          2130968847, 2130968848, 2130968849, 2130968850};

  /**
   * Eight entries and unrelated to STYLEABLE_B2_LOWER despite the similar name; they share no
   * value.
   */
  public static final int[] STYLEABLE_B2 = {16843039,
          2130968614, 2130968631, 2130968655, 2130968658, 2130968659,
          2130968926, 2130969251};

  /**
   * Twenty-six entries stepping by one from 2130969505 to 2130969531 with 2130969528 absent, so up
   * to index 22 an entry equals 2130969505 plus its index, and from index 23 on it is one more,
   * index 23 holding 2130969529.
   */
  public static final int[] STYLEABLE_K2 = {2130969505,
          2130969506, 2130969507, 2130969508, 2130969509, 2130969510,
          2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
          2130969516, 2130969517, 2130969518, 2130969519, 2130969520,
          2130969521, 2130969522, 2130969523, 2130969524, 2130969525,
          2130969526, 2130969527, 2130969529, 2130969530, 2130969531};

  /**
   * Sixteen entries: twelve below 17000000, from 16842901 to 16844165, then four above 2130000000.
   */
  public static final int[] STYLEABLE_L3_LOWER = {16842901,
          16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
          16843106, 16843107, 16843108, 16843692, 16844165, 2130968998,
          2130969007, 2130969537, 2130969571};

  /**
   * A single entry, so its only valid index is 0.
   */
  public static final int[] STYLEABLE_Z3_LOWER = {2130969569};

  /**
   * Sixty-five entries, indexes 0 to 64, the only array here long enough for every ATTR_ value to
   * fall inside it as a position; ATTR_M4 = 64 would reach its last entry, 2130969497.
   */
  public static final int[] STYLEABLE_B3 = {16842766,
          16842906, 16843039, 16843071, 16843088, 2130968689, 2130968690,
          2130968691, 2130968692, 2130968693, 2130968694, 2130968695,
          2130968696, 2130968697, 2130968698, 2130968699, 2130968851,
          2130968852, 2130968853, 2130968854, 2130968855, 2130968856,
          2130968930, 2130968931, 2130968932, 2130968933, 2130968934,
          2130968935, 2130968940, 2130968941, 2130968942, 2130968943,
          2130968944, 2130968945, 2130968946, 2130968950, 2130969020,
          2130969021, 2130969022, 2130969023, 2130969030, 2130969031,
          2130969032, 2130969033, 2130969339, 2130969340, 2130969341,
          2130969342, 2130969343, 2130969352, 2130969353, 2130969354,
          2130969368, 2130969369, 2130969370, 2130969422, 2130969425,
          2130969472, 2130969473, 2130969474, 2130969475, 2130969476,
          2130969495, 2130969496, 2130969497};

  /**
   * Three entries whose first, 16842804, is also the first entry of STYLEABLE_D and of
   * STYLEABLE_B2_LOWER.
   */
  public static final int[] STYLEABLE_N4 = {16842804, 2130968936, 2130968937};
}
