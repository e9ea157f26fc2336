/*
 * Holds two int compile-time constants, which javac copies into each class reading them.
 */
package app.resources;

public final class ResourceIds {

  public static final int ID_FIRST = 2131427330;

  public static final int ID_SECOND = 2131427353;
}
