/*
 * Resolves an inflated layout's root view to the matching binding class for the 63 layouts listed
 * here. A static table turns each R.layout id into a dense local number from 1 to 63.
 * getDataBinder looks that number up, reads the root view's tag, and hands off to one of two
 * switch methods, one for numbers 1 to 50 and one for 51 to 63, which check the tag text and
 * construct the binding. getLayoutId goes the other way, from a tag back to an R.layout id through
 * reflection on R.layout, and collectDependencies supplies the library mapper consulted alongside
 * this one. The table is filled once in the static initializer and the methods of this class only
 * read it.
 */
package com.veltadex.dictation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FragmentAboutBindingImpl;
import app.databinding.FragmentCenterBindingImpl;
import app.databinding.ItemCustomLessonEditorAudioBindingImpl;
import app.databinding.ItemDictationAutoDurationSettingBindingImpl;
import app.databinding.FragmentCreateTaskBindingImpl;
import app.databinding.ItemLessonBookInfoBindingImpl;
import app.databinding.ItemBookInfoBindingImpl;
import app.databinding.ItemBookSelectionBindingImpl;
import app.databinding.ItemSubjectBindingImpl;
import app.databinding.LayoutTableFilterBindingImpl;
import app.databinding.ItemCustomLessonEditorAudioCursorBindingImpl;
import app.databinding.CommonToolbarBindingImpl;
import app.databinding.CommonActionBarBindingImpl;
import app.databinding.FragmentCreateCustomTaskBindingImpl;
import app.databinding.FragmentCustomLessonEditorBindingImpl;
import app.databinding.ItemCustomLessonBindingImpl;
import app.databinding.DialogBaseConfirmBindingImpl;
import app.databinding.FragmentDictationBindingImpl;
import app.databinding.DialogCreateTaskCompleteBindingImpl;
import app.databinding.LayoutImageViewerBindingImpl;
import app.databinding.FragmentHomeworkBindingImpl;
import app.databinding.ItemTaskResultFeedbackBindingImpl;
import app.databinding.ItemGradeBindingImpl;
import app.databinding.HeaderTaskResultBindingImpl;
import app.databinding.ItemTodoTaskEmptyBindingImpl;
import app.databinding.ItemFinishedTaskEmptyBindingImpl;
import app.databinding.ItemErrorWordEmptyBindingImpl;
import app.databinding.ItemFilterEmptyBindingImpl;
import app.databinding.LayoutTabMainNavigationBindingImpl;
import app.databinding.ItemCommonEmptyBindingImpl;
import app.databinding.LayoutLessonWordBindingImpl;
import app.databinding.DialogCustomLessonLabelEditorBindingImpl;
import app.databinding.LayoutWordGroupBindingImpl;
import app.databinding.FragmentLoginBindingImpl;
import app.databinding.ItemCustomLessonAudioBindingImpl;
import app.databinding.FragmentMainBindingImpl;
import app.databinding.FragmentErrorWordListBindingImpl;
import app.databinding.FragmentBookVersionSelectionBindingImpl;
import app.databinding.HeaderTodoTaskBindingImpl;
import app.databinding.FragmentSimpleListBindingImpl;
import app.databinding.FragmentDebugBindingImpl;
import app.databinding.DialogDictationAfkBindingImpl;
import app.databinding.ItemHomeworkBindingImpl;
import app.databinding.LayoutEnWordGroupBindingImpl;
import app.databinding.HeaderFinishedTaskBindingImpl;
import app.databinding.ItemFinishedTaskBindingImpl;
import app.databinding.FragmentSubjectSelectionBindingImpl;
import app.databinding.FragmentSimpleRefreshableListBindingImpl;
import app.databinding.FragmentTaskListBindingImpl;
import app.databinding.FragmentTaskResultBindingImpl;
import app.databinding.ItemTodoTaskBindingImpl;
import app.databinding.ItemTaskResultPhotoBindingImpl;
import app.databinding.ItemLessonUnitBindingImpl;
import app.databinding.ItemTaskResultGroupBindingImpl;
import app.databinding.LayoutEnWordLineBindingImpl;
import app.databinding.LayoutCharacterBlockBindingImpl;
import app.databinding.FragmentSplashBindingImpl;
import app.databinding.FragmentBookSelectionBindingImpl;
import app.databinding.FragmentBrowserBindingImpl;
import app.databinding.FragmentWelcomeBindingImpl;
import app.databinding.FragmentPrivacyBindingImpl;
import app.databinding.ItemErrorWordBindingImpl;
import app.databinding.ItemLessonTableBindingImpl;

/**
 * A layout can be bound only when it has three matching entries: a LAYOUT_ constant, a put in the
 * static block, and a case in the group method chosen by (constant - 1) / 50. Without the put,
 * getDataBinder returns null for that layout. Without the case, the group method falls through to
 * its null return.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder and getLayoutId both read 0 as "not mapped here". The numbers run without gaps
   * in the alphabetical order of the layout names, so the two group methods cover contiguous
   * ranges.
   */
  private static final int LAYOUT_COMMONACTIONBAR = 1;

  private static final int LAYOUT_COMMONTOOLBAR = 2;

  private static final int LAYOUT_DIALOGBASECONFIRM = 3;

  private static final int LAYOUT_DIALOGCREATETASKCOMPLETE = 4;

  private static final int LAYOUT_DIALOGCUSTOMLESSONLABELEDITOR = 5;

  private static final int LAYOUT_DIALOGDICTATIONAFK = 6;

  private static final int LAYOUT_FRAGMENTABOUT = 7;

  private static final int LAYOUT_FRAGMENTBOOKSELECTION = 8;

  private static final int LAYOUT_FRAGMENTBOOKVERSIONSELECTION = 9;

  private static final int LAYOUT_FRAGMENTBROWSER = 10;

  private static final int LAYOUT_FRAGMENTCENTER = 11;

  private static final int LAYOUT_FRAGMENTCREATECUSTOMTASK = 12;

  private static final int LAYOUT_FRAGMENTCREATETASK = 13;

  private static final int LAYOUT_FRAGMENTCUSTOMLESSONEDITOR = 14;

  private static final int LAYOUT_FRAGMENTDEBUG = 15;

  private static final int LAYOUT_FRAGMENTDICTATION = 16;

  private static final int LAYOUT_FRAGMENTERRORWORDLIST = 17;

  private static final int LAYOUT_FRAGMENTHOMEWORK = 18;

  private static final int LAYOUT_FRAGMENTLOGIN = 19;

  private static final int LAYOUT_FRAGMENTMAIN = 20;

  private static final int LAYOUT_FRAGMENTPRIVACY = 21;

  private static final int LAYOUT_FRAGMENTSIMPLELIST = 22;

  private static final int LAYOUT_FRAGMENTSIMPLEREFRESHABLELIST = 23;

  private static final int LAYOUT_FRAGMENTSPLASH = 24;

  private static final int LAYOUT_FRAGMENTSUBJECTSELECTION = 25;

  private static final int LAYOUT_FRAGMENTTASKLIST = 26;

  private static final int LAYOUT_FRAGMENTTASKRESULT = 27;

  private static final int LAYOUT_FRAGMENTWELCOME = 28;

  private static final int LAYOUT_HEADERFINISHEDTASK = 29;

  private static final int LAYOUT_HEADERTASKRESULT = 30;

  private static final int LAYOUT_HEADERTODOTASK = 31;

  private static final int LAYOUT_ITEMBOOKINFO = 32;

  private static final int LAYOUT_ITEMBOOKSELECTION = 33;

  private static final int LAYOUT_ITEMCOMMONEMPTY = 34;

  private static final int LAYOUT_ITEMCUSTOMLESSON = 35;

  private static final int LAYOUT_ITEMCUSTOMLESSONAUDIO = 36;

  private static final int LAYOUT_ITEMCUSTOMLESSONEDITORAUDIO = 37;

  private static final int LAYOUT_ITEMCUSTOMLESSONEDITORAUDIOCURSOR = 38;

  private static final int LAYOUT_ITEMDICTATIONAUTODURATIONSETTING = 39;

  private static final int LAYOUT_ITEMERRORWORD = 40;

  private static final int LAYOUT_ITEMERRORWORDEMPTY = 41;

  private static final int LAYOUT_ITEMFILTEREMPTY = 42;

  private static final int LAYOUT_ITEMFINISHEDTASK = 43;

  private static final int LAYOUT_ITEMFINISHEDTASKEMPTY = 44;

  private static final int LAYOUT_ITEMGRADE = 45;

  private static final int LAYOUT_ITEMHOMEWORK = 46;

  private static final int LAYOUT_ITEMLESSONBOOKINFO = 47;

  private static final int LAYOUT_ITEMLESSONTABLE = 48;

  private static final int LAYOUT_ITEMLESSONUNIT = 49;

  /**
   * 50 is the last number in the first group: (50 - 1) / 50 = 0, so bindFirstGroupLayout handles
   * it.
   */
  private static final int LAYOUT_ITEMSUBJECT = 50;

  /**
   * 51 starts the second group: (51 - 1) / 50 = 1, so bindSecondGroupLayout handles this number
   * and every later one.
   */
  private static final int LAYOUT_ITEMTASKRESULTFEEDBACK = 51;

  private static final int LAYOUT_ITEMTASKRESULTGROUP = 52;

  private static final int LAYOUT_ITEMTASKRESULTPHOTO = 53;

  private static final int LAYOUT_ITEMTODOTASK = 54;

  private static final int LAYOUT_ITEMTODOTASKEMPTY = 55;

  private static final int LAYOUT_LAYOUTCHARACTERBLOCK = 56;

  private static final int LAYOUT_LAYOUTENWORDGROUP = 57;

  private static final int LAYOUT_LAYOUTENWORDLINE = 58;

  private static final int LAYOUT_LAYOUTIMAGEVIEWER = 59;

  private static final int LAYOUT_LAYOUTLESSONWORD = 60;

  private static final int LAYOUT_LAYOUTTABMAINNAVIGATION = 61;

  private static final int LAYOUT_LAYOUTTABLEFILTER = 62;

  /**
   * 63 is both the highest local number and the count of mapped layouts. A new layout would take
   * 64, and since (64 - 1) / 50 = 1, its case belongs in bindSecondGroupLayout.
   */
  private static final int LAYOUT_LAYOUTWORDGROUP = 63;

  /**
   * Keys are R.layout ids and values are local numbers. The constructor argument 63 is only the
   * starting capacity, matched to the number of puts below so the static block fills it without
   * growing.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(63);

  static {
    // Put order does not affect lookup, because SparseIntArray keeps its keys sorted and finds
    // them by binary search. Each R.layout id should appear once, since a second put with the same
    // key replaces the earlier number.
    layoutIds.put(R.layout.common_action_bar, LAYOUT_COMMONACTIONBAR);
    layoutIds.put(R.layout.common_toolbar, LAYOUT_COMMONTOOLBAR);
    layoutIds.put(R.layout.dialog_base_confirm, LAYOUT_DIALOGBASECONFIRM);
    layoutIds.put(R.layout.dialog_create_task_complete, LAYOUT_DIALOGCREATETASKCOMPLETE);
    layoutIds.put(R.layout.dialog_custom_lesson_label_editor, LAYOUT_DIALOGCUSTOMLESSONLABELEDITOR);
    layoutIds.put(R.layout.dialog_dictation_afk, LAYOUT_DIALOGDICTATIONAFK);
    layoutIds.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    layoutIds.put(R.layout.fragment_book_selection, LAYOUT_FRAGMENTBOOKSELECTION);
    layoutIds.put(R.layout.fragment_book_version_selection, LAYOUT_FRAGMENTBOOKVERSIONSELECTION);
    layoutIds.put(R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
    layoutIds.put(R.layout.fragment_center, LAYOUT_FRAGMENTCENTER);
    layoutIds.put(R.layout.fragment_create_custom_task, LAYOUT_FRAGMENTCREATECUSTOMTASK);
    layoutIds.put(R.layout.fragment_create_task, LAYOUT_FRAGMENTCREATETASK);
    layoutIds.put(R.layout.fragment_custom_lesson_editor, LAYOUT_FRAGMENTCUSTOMLESSONEDITOR);
    layoutIds.put(R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
    layoutIds.put(R.layout.fragment_dictation, LAYOUT_FRAGMENTDICTATION);
    layoutIds.put(R.layout.fragment_error_word_list, LAYOUT_FRAGMENTERRORWORDLIST);
    layoutIds.put(R.layout.fragment_homework, LAYOUT_FRAGMENTHOMEWORK);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    layoutIds.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    layoutIds.put(R.layout.fragment_simple_list, LAYOUT_FRAGMENTSIMPLELIST);
    layoutIds.put(R.layout.fragment_simple_refreshable_list, LAYOUT_FRAGMENTSIMPLEREFRESHABLELIST);
    layoutIds.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    layoutIds.put(R.layout.fragment_subject_selection, LAYOUT_FRAGMENTSUBJECTSELECTION);
    layoutIds.put(R.layout.fragment_task_list, LAYOUT_FRAGMENTTASKLIST);
    layoutIds.put(R.layout.fragment_task_result, LAYOUT_FRAGMENTTASKRESULT);
    layoutIds.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    layoutIds.put(R.layout.header_finished_task, LAYOUT_HEADERFINISHEDTASK);
    layoutIds.put(R.layout.header_task_result, LAYOUT_HEADERTASKRESULT);
    layoutIds.put(R.layout.header_todo_task, LAYOUT_HEADERTODOTASK);
    layoutIds.put(R.layout.item_book_info, LAYOUT_ITEMBOOKINFO);
    layoutIds.put(R.layout.item_book_selection, LAYOUT_ITEMBOOKSELECTION);
    layoutIds.put(R.layout.item_common_empty, LAYOUT_ITEMCOMMONEMPTY);
    layoutIds.put(R.layout.item_custom_lesson, LAYOUT_ITEMCUSTOMLESSON);
    layoutIds.put(R.layout.item_custom_lesson_audio, LAYOUT_ITEMCUSTOMLESSONAUDIO);
    layoutIds.put(R.layout.item_custom_lesson_editor_audio, LAYOUT_ITEMCUSTOMLESSONEDITORAUDIO);
    layoutIds.put(R.layout.item_custom_lesson_editor_audio_cursor, LAYOUT_ITEMCUSTOMLESSONEDITORAUDIOCURSOR);
    layoutIds.put(R.layout.item_dictation_auto_duration_setting, LAYOUT_ITEMDICTATIONAUTODURATIONSETTING);
    layoutIds.put(R.layout.item_error_word, LAYOUT_ITEMERRORWORD);
    layoutIds.put(R.layout.item_error_word_empty, LAYOUT_ITEMERRORWORDEMPTY);
    layoutIds.put(R.layout.item_filter_empty, LAYOUT_ITEMFILTEREMPTY);
    layoutIds.put(R.layout.item_finished_task, LAYOUT_ITEMFINISHEDTASK);
    layoutIds.put(R.layout.item_finished_task_empty, LAYOUT_ITEMFINISHEDTASKEMPTY);
    layoutIds.put(R.layout.item_grade, LAYOUT_ITEMGRADE);
    layoutIds.put(R.layout.item_homework, LAYOUT_ITEMHOMEWORK);
    layoutIds.put(R.layout.item_lesson_book_info, LAYOUT_ITEMLESSONBOOKINFO);
    layoutIds.put(R.layout.item_lesson_table, LAYOUT_ITEMLESSONTABLE);
    layoutIds.put(R.layout.item_lesson_unit, LAYOUT_ITEMLESSONUNIT);
    layoutIds.put(R.layout.item_subject, LAYOUT_ITEMSUBJECT);
    layoutIds.put(R.layout.item_task_result_feedback, LAYOUT_ITEMTASKRESULTFEEDBACK);
    layoutIds.put(R.layout.item_task_result_group, LAYOUT_ITEMTASKRESULTGROUP);
    layoutIds.put(R.layout.item_task_result_photo, LAYOUT_ITEMTASKRESULTPHOTO);
    layoutIds.put(R.layout.item_todo_task, LAYOUT_ITEMTODOTASK);
    layoutIds.put(R.layout.item_todo_task_empty, LAYOUT_ITEMTODOTASKEMPTY);
    layoutIds.put(R.layout.layout_character_block, LAYOUT_LAYOUTCHARACTERBLOCK);
    layoutIds.put(R.layout.layout_en_word_group, LAYOUT_LAYOUTENWORDGROUP);
    layoutIds.put(R.layout.layout_en_word_line, LAYOUT_LAYOUTENWORDLINE);
    layoutIds.put(R.layout.layout_image_viewer, LAYOUT_LAYOUTIMAGEVIEWER);
    layoutIds.put(R.layout.layout_lesson_word, LAYOUT_LAYOUTLESSONWORD);
    layoutIds.put(R.layout.layout_tab_main_navigation, LAYOUT_LAYOUTTABMAINNAVIGATION);
    layoutIds.put(R.layout.layout_table_filter, LAYOUT_LAYOUTTABLEFILTER);
    // After this last put the table holds 63 entries, one per LAYOUT_ constant.
    layoutIds.put(R.layout.layout_word_group, LAYOUT_LAYOUTWORDGROUP);
  }

  /**
   * The data binding library combines this mapper with each mapper returned here. A layout this
   * class answers with null or 0 for can therefore still be resolved by the base adapters mapper
   * from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added. Each call builds a new list and a new mapper
    // instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a binding for one root view, or null when layoutId is not in the table. Example:
   * R.layout.fragment_main maps to 20, and (20 - 1) / 50 = 0 selects bindFirstGroupLayout. There a
   * tag of "layout/fragment_main_0" produces a FragmentMainBindingImpl, and any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown R.layout id yields 0 here, which skips the whole block and returns null instead
    // of throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for mapped layouts, so an unrelated view without a tag is never an
      // error here. For a mapped layout, a null tag throws RuntimeException before either group
      // method runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are bound in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // With numbers 1 to 63, methodIndex is only ever 0 or 1. For example, local 37 gives 36 / 50
      // = 0 and local 57 gives 56 / 50 = 1. A number of 101 or more would give 2; no branch
      // handles that value, so it would reach the null return.
      if(methodIndex == 0) {
        return bindFirstGroupLayout(bindingComponent, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        return bindSecondGroupLayout(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // The data binding library's merged mapper takes null as a cue to try the dependency mappers
    // from collectDependencies.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array. For a mapped layout it throws
   * when views[0] has no tag. In every other case it returns null, because no branch here
   * constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The empty check comes first, so views[0] below cannot throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup is the same as in the single-view method. Only the first element's tag is
    // inspected; the other views are never read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag "layout/<name>_0" back into the R.layout id, or 0 for a layout not mapped
   * here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag or one without the "layout/" prefix returns 0 at once. The prefix contains no
    // underscore, so lastIndexOf('_') is either -1, when the tag has no underscore at all, or at
    // least 7. The < 7 test therefore rejects only tags with no underscore. In
    // "layout/fragment_main_0" the last underscore is at index 20.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
      return 0;
    }
    try {
      // For that tag, substring(7, 20) is "fragment_main", which is looked up as a public field of
      // R.layout and read with getInt(null) because the field is static. Only the text before the
      // last underscore is used, so "layout/fragment_main_3" resolves to the same id. A tag of
      // "layout/_0" gives an empty field name, for which getField throws NoSuchFieldException.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
      // A name that exists in R.layout but has no entry in the table still yields 0. This keeps
      // the result in line with getDataBinder, which returns null for the same layout.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * There is no BR class: the bindings use literal variable ids, so no id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Callers receive null for every localId and must not rely on a name coming back.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. layoutId here is the local number from layoutIds, not an
   * R.layout id; passing an R.layout id directly would match no case and return null. Each case
   * compares the root tag with that layout's expected "layout/<name>_0" text and constructs the
   * binding on a match. On a mismatch it throws IllegalArgumentException naming the layout and the
   * tag it received.
   */
  public final ViewDataBinding bindFirstGroupLayout(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      case  LAYOUT_COMMONACTIONBAR: {
        // The literal is on the left of equals, so a tag that is not a String, such as an Integer,
        // fails the match and reaches the throw, with its toString in the message. A direct caller
        // passing a null tag reaches the throw as well and sees "Received: null".
        if ("layout/common_action_bar_0".equals(tag)) {
          return new CommonActionBarBindingImpl(bindingComponent, view);
        }
        // Every case ends in a return or a throw, so there is no fall-through into the next case
        // even though no case has a break.
        throw new IllegalArgumentException("The tag for common_action_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONTOOLBAR: {
        if ("layout/common_toolbar_0".equals(tag)) {
          return new CommonToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASECONFIRM: {
        if ("layout/dialog_base_confirm_0".equals(tag)) {
          return new DialogBaseConfirmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATETASKCOMPLETE: {
        if ("layout/dialog_create_task_complete_0".equals(tag)) {
          return new DialogCreateTaskCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_task_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMLESSONLABELEDITOR: {
        if ("layout/dialog_custom_lesson_label_editor_0".equals(tag)) {
          return new DialogCustomLessonLabelEditorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_lesson_label_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDICTATIONAFK: {
        if ("layout/dialog_dictation_afk_0".equals(tag)) {
          return new DialogDictationAfkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dictation_afk is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKSELECTION: {
        if ("layout/fragment_book_selection_0".equals(tag)) {
          return new FragmentBookSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKVERSIONSELECTION: {
        if ("layout/fragment_book_version_selection_0".equals(tag)) {
          return new FragmentBookVersionSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_version_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBROWSER: {
        if ("layout/fragment_browser_0".equals(tag)) {
          return new FragmentBrowserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCENTER: {
        if ("layout/fragment_center_0".equals(tag)) {
          return new FragmentCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATECUSTOMTASK: {
        if ("layout/fragment_create_custom_task_0".equals(tag)) {
          return new FragmentCreateCustomTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_custom_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATETASK: {
        if ("layout/fragment_create_task_0".equals(tag)) {
          return new FragmentCreateTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMLESSONEDITOR: {
        if ("layout/fragment_custom_lesson_editor_0".equals(tag)) {
          return new FragmentCustomLessonEditorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_lesson_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEBUG: {
        if ("layout/fragment_debug_0".equals(tag)) {
          return new FragmentDebugBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDICTATION: {
        if ("layout/fragment_dictation_0".equals(tag)) {
          return new FragmentDictationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dictation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERRORWORDLIST: {
        if ("layout/fragment_error_word_list_0".equals(tag)) {
          return new FragmentErrorWordListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_word_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEWORK: {
        if ("layout/fragment_homework_0".equals(tag)) {
          return new FragmentHomeworkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACY: {
        if ("layout/fragment_privacy_0".equals(tag)) {
          return new FragmentPrivacyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMPLELIST: {
        if ("layout/fragment_simple_list_0".equals(tag)) {
          return new FragmentSimpleListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMPLEREFRESHABLELIST: {
        if ("layout/fragment_simple_refreshable_list_0".equals(tag)) {
          return new FragmentSimpleRefreshableListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_refreshable_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBJECTSELECTION: {
        if ("layout/fragment_subject_selection_0".equals(tag)) {
          return new FragmentSubjectSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subject_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKLIST: {
        if ("layout/fragment_task_list_0".equals(tag)) {
          return new FragmentTaskListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASKRESULT: {
        if ("layout/fragment_task_result_0".equals(tag)) {
          return new FragmentTaskResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOME: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERFINISHEDTASK: {
        if ("layout/header_finished_task_0".equals(tag)) {
          return new HeaderFinishedTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_finished_task is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERTASKRESULT: {
        if ("layout/header_task_result_0".equals(tag)) {
          return new HeaderTaskResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_task_result is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERTODOTASK: {
        if ("layout/header_todo_task_0".equals(tag)) {
          return new HeaderTodoTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_todo_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINFO: {
        if ("layout/item_book_info_0".equals(tag)) {
          return new ItemBookInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_book_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKSELECTION: {
        if ("layout/item_book_selection_0".equals(tag)) {
          return new ItemBookSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_book_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONEMPTY: {
        if ("layout/item_common_empty_0".equals(tag)) {
          return new ItemCommonEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_common_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMLESSON: {
        if ("layout/item_custom_lesson_0".equals(tag)) {
          return new ItemCustomLessonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMLESSONAUDIO: {
        if ("layout/item_custom_lesson_audio_0".equals(tag)) {
          return new ItemCustomLessonAudioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_lesson_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMLESSONEDITORAUDIO: {
        if ("layout/item_custom_lesson_editor_audio_0".equals(tag)) {
          return new ItemCustomLessonEditorAudioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_lesson_editor_audio is invalid. Received: " + tag);
      }
      // The comparison is exact. A view tagged "layout/item_custom_lesson_editor_audio_0" is
      // rejected here even though the text shares a prefix, because the local number, not the tag,
      // chooses the case. The tag only confirms that the view came from the same layout the caller
      // named.
      case  LAYOUT_ITEMCUSTOMLESSONEDITORAUDIOCURSOR: {
        if ("layout/item_custom_lesson_editor_audio_cursor_0".equals(tag)) {
          return new ItemCustomLessonEditorAudioCursorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_lesson_editor_audio_cursor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDICTATIONAUTODURATIONSETTING: {
        if ("layout/item_dictation_auto_duration_setting_0".equals(tag)) {
          return new ItemDictationAutoDurationSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dictation_auto_duration_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERRORWORD: {
        if ("layout/item_error_word_0".equals(tag)) {
          return new ItemErrorWordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_error_word is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERRORWORDEMPTY: {
        if ("layout/item_error_word_empty_0".equals(tag)) {
          return new ItemErrorWordEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_error_word_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTEREMPTY: {
        if ("layout/item_filter_empty_0".equals(tag)) {
          return new ItemFilterEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINISHEDTASK: {
        if ("layout/item_finished_task_0".equals(tag)) {
          return new ItemFinishedTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_finished_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINISHEDTASKEMPTY: {
        if ("layout/item_finished_task_empty_0".equals(tag)) {
          return new ItemFinishedTaskEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_finished_task_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRADE: {
        if ("layout/item_grade_0".equals(tag)) {
          return new ItemGradeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEWORK: {
        if ("layout/item_homework_0".equals(tag)) {
          return new ItemHomeworkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLESSONBOOKINFO: {
        if ("layout/item_lesson_book_info_0".equals(tag)) {
          return new ItemLessonBookInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_book_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLESSONTABLE: {
        if ("layout/item_lesson_table_0".equals(tag)) {
          return new ItemLessonTableBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_table is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLESSONUNIT: {
        if ("layout/item_lesson_unit_0".equals(tag)) {
          return new ItemLessonUnitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_unit is invalid. Received: " + tag);
      }
      // This is the last case of the first group, number 50. Anything above it, such as 51,
      // matches no case here.
      case  LAYOUT_ITEMSUBJECT: {
        if ("layout/item_subject_0".equals(tag)) {
          return new ItemSubjectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subject is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches no case, for example 0, a negative value, or 51 and
    // above. The caller then gets null.
    return null;
  }

  /**
   * Handles local numbers 51 to 63 with the same tag rule as the first group, with one case for
   * each of those 13 numbers. getDataBinder sends every number from 51 to 100 here. A number from
   * 64 to 100 would match no case and return null until a case is added.
   */
  public final ViewDataBinding bindSecondGroupLayout(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // Example: R.layout.item_task_result_feedback maps to 51, (51 - 1) / 50 = 1 routes it here,
      // and the root tag must read "layout/item_task_result_feedback_0".
      case  LAYOUT_ITEMTASKRESULTFEEDBACK: {
        if ("layout/item_task_result_feedback_0".equals(tag)) {
          return new ItemTaskResultFeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_task_result_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKRESULTGROUP: {
        if ("layout/item_task_result_group_0".equals(tag)) {
          return new ItemTaskResultGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_task_result_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKRESULTPHOTO: {
        if ("layout/item_task_result_photo_0".equals(tag)) {
          return new ItemTaskResultPhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_task_result_photo is invalid. Received: " + tag);
      }
      // "layout/item_todo_task_0" and "layout/item_todo_task_empty_0" are different strings.
      // Because equals is exact, a root tagged for the empty item fails here and throws; it is
      // bound only through case 55.
      case  LAYOUT_ITEMTODOTASK: {
        if ("layout/item_todo_task_0".equals(tag)) {
          return new ItemTodoTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_todo_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTODOTASKEMPTY: {
        if ("layout/item_todo_task_empty_0".equals(tag)) {
          return new ItemTodoTaskEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_todo_task_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHARACTERBLOCK: {
        if ("layout/layout_character_block_0".equals(tag)) {
          return new LayoutCharacterBlockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_character_block is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTENWORDGROUP: {
        if ("layout/layout_en_word_group_0".equals(tag)) {
          return new LayoutEnWordGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_en_word_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTENWORDLINE: {
        if ("layout/layout_en_word_line_0".equals(tag)) {
          return new LayoutEnWordLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_en_word_line is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGEVIEWER: {
        if ("layout/layout_image_viewer_0".equals(tag)) {
          return new LayoutImageViewerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLESSONWORD: {
        if ("layout/layout_lesson_word_0".equals(tag)) {
          return new LayoutLessonWordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_lesson_word is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABMAINNAVIGATION: {
        if ("layout/layout_tab_main_navigation_0".equals(tag)) {
          return new LayoutTabMainNavigationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_main_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABLEFILTER: {
        if ("layout/layout_table_filter_0".equals(tag)) {
          return new LayoutTableFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_table_filter is invalid. Received: " + tag);
      }
      // This is number 63, the last case and the highest value layoutIds holds.
      case  LAYOUT_LAYOUTWORDGROUP: {
        if ("layout/layout_word_group_0".equals(tag)) {
          return new LayoutWordGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_word_group is invalid. Received: " + tag);
      }
    }
    // Reached for any number this switch lacks, including 1 to 50 if this method is called
    // directly. The result is null, not an exception.
    return null;
  }
}
