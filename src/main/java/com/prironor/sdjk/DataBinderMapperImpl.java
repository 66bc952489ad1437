/*
 * Resolves Android data-binding objects for the app's 33 layouts. A layout resource id is narrowed
 * to a small local number, the view's tag string is checked against the expected value, and the
 * matching binding class is built around the view. Three static tables do the work and must stay
 * in step: INTERNAL_LAYOUT_ID_LOOKUP maps resource id to local number, InnerLayoutIdLookup maps
 * tag string to resource id, and InnerBrLookup maps binding variable id to its name. getLayoutId
 * and getDataBinder meet through the tag strings, which are the same "layout/<name>_0" literals in
 * both places, while collectDependencies returns two further mappers for layouts not covered here.
 */
package com.prironor.sdjk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prironor.sdjk.databinding.ActivityActiveCodeLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivityAppupdateLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivityClassifyExerciseLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivityCollectAndErrorLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivityCollectOrErrorLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivityLearningMaterialLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivityMainBindingImpl;
import com.prironor.sdjk.databinding.ActivityPersonCenterLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivitySecretBeforeExamLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivityShortVideoDetailLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivitySimulateExercisePrepareLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivitySimulateExerciseResultlistLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivitySimulateResultLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivitySingletestLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivityTechExpLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivityTestLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivityTrainExerciseLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivityVideoDetailLayoutBindingImpl;
import com.prironor.sdjk.databinding.ActivtiyVideoTvDetailLayoutBindingImpl;
import com.prironor.sdjk.databinding.BottomTrainExerciseLayoutBindingImpl;
import com.prironor.sdjk.databinding.FrgCollectErrorLayoutBindingImpl;
import com.prironor.sdjk.databinding.FrgJhCodeLayoutBindingImpl;
import com.prironor.sdjk.databinding.FrgJkLayoutBindingImpl;
import com.prironor.sdjk.databinding.FrgLoginLayoutBindingImpl;
import com.prironor.sdjk.databinding.FrgMineLayoutBindingImpl;
import com.prironor.sdjk.databinding.FrgMultiQuestionLayoutBindingImpl;
import com.prironor.sdjk.databinding.FrgQuestionLayoutBindingImpl;
import com.prironor.sdjk.databinding.FrgShortVideoLayoutBindingImpl;
import com.prironor.sdjk.databinding.FrgSubjectTestLayoutBindingImpl;
import com.prironor.sdjk.databinding.FrgVideoCategoryLayoutBindingImpl;
import com.prironor.sdjk.databinding.FrgVideoLayoutBindingImpl;
import com.prironor.sdjk.databinding.FrgYqcodeInputLayoutBindingImpl;
import com.prironor.sdjk.databinding.QuestionExplainDetailLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper. All state is static and filled once by
 * static initialisers, so instances hold no fields of their own and any number of them behave the
 * same. Adding a layout takes a new constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in
 * getDataBinder(View) and a tag entry in InnerLayoutIdLookup. Leaving one of these out makes
 * lookups for that layout give null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 33 without gaps, one per layout. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout it does
   * not handle.
   */
  private static final int LAYOUT_ACTIVITYACTIVECODELAYOUT = 1;

  private static final int LAYOUT_ACTIVITYAPPUPDATELAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCLASSIFYEXERCISELAYOUT = 3;

  private static final int LAYOUT_ACTIVITYCOLLECTANDERRORLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYCOLLECTORERRORLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYLEARNINGMATERIALLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYPERSONCENTERLAYOUT = 8;

  private static final int LAYOUT_ACTIVITYSECRETBEFOREEXAMLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYSHORTVIDEODETAILLAYOUT = 10;

  private static final int LAYOUT_ACTIVITYSIMULATEEXERCISEPREPARELAYOUT = 11;

  private static final int LAYOUT_ACTIVITYSIMULATEEXERCISERESULTLISTLAYOUT = 12;

  private static final int LAYOUT_ACTIVITYSIMULATERESULTLAYOUT = 13;

  private static final int LAYOUT_ACTIVITYSINGLETESTLAYOUT = 14;

  private static final int LAYOUT_ACTIVITYTECHEXPLAYOUT = 15;

  private static final int LAYOUT_ACTIVITYTESTLAYOUT = 16;

  private static final int LAYOUT_ACTIVITYTRAINEXERCISELAYOUT = 17;

  private static final int LAYOUT_ACTIVITYVIDEODETAILLAYOUT = 18;

  /**
   * Spelled the way the resource activtiy_video_tv_detail_layout is spelled. The tag literal
   * checked in its case and the key in InnerLayoutIdLookup use the same letters, so changing the
   * spelling in one place without the others breaks the string match.
   */
  private static final int LAYOUT_ACTIVTIYVIDEOTVDETAILLAYOUT = 19;

  private static final int LAYOUT_BOTTOMTRAINEXERCISELAYOUT = 20;

  private static final int LAYOUT_FRGCOLLECTERRORLAYOUT = 21;

  private static final int LAYOUT_FRGJHCODELAYOUT = 22;

  private static final int LAYOUT_FRGJKLAYOUT = 23;

  private static final int LAYOUT_FRGLOGINLAYOUT = 24;

  private static final int LAYOUT_FRGMINELAYOUT = 25;

  private static final int LAYOUT_FRGMULTIQUESTIONLAYOUT = 26;

  private static final int LAYOUT_FRGQUESTIONLAYOUT = 27;

  private static final int LAYOUT_FRGSHORTVIDEOLAYOUT = 28;

  private static final int LAYOUT_FRGSUBJECTTESTLAYOUT = 29;

  private static final int LAYOUT_FRGVIDEOCATEGORYLAYOUT = 30;

  private static final int LAYOUT_FRGVIDEOLAYOUT = 31;

  private static final int LAYOUT_FRGYQCODEINPUTLAYOUT = 32;

  /**
   * This is the highest local number, and it equals the capacity of 33 given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Those capacities are only sizing
   * hints, so more entries still work but make the storage grow.
   */
  private static final int LAYOUT_QUESTIONEXPLAINDETAILLAYOUT = 33;

  /**
   * Maps an R.layout resource id (the key) to the local constant above (the value). SparseIntArray
   * keeps its keys sorted and finds them by binary search over the 33 entries. The array is static
   * and shared by every instance, so its contents decide which layouts getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Filled once when the class loads, with each put pairing a resource with its constant. For
    // example, R.layout.frg_login_layout maps to 24, so a later get of that id returns 24, while
    // any id not listed returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_code_layout, LAYOUT_ACTIVITYACTIVECODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appupdate_layout, LAYOUT_ACTIVITYAPPUPDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify_exercise_layout, LAYOUT_ACTIVITYCLASSIFYEXERCISELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_and_error_layout, LAYOUT_ACTIVITYCOLLECTANDERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_or_error_layout, LAYOUT_ACTIVITYCOLLECTORERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learning_material_layout, LAYOUT_ACTIVITYLEARNINGMATERIALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_center_layout, LAYOUT_ACTIVITYPERSONCENTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secret_before_exam_layout, LAYOUT_ACTIVITYSECRETBEFOREEXAMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_video_detail_layout, LAYOUT_ACTIVITYSHORTVIDEODETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simulate_exercise_prepare_layout, LAYOUT_ACTIVITYSIMULATEEXERCISEPREPARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simulate_exercise_resultlist_layout, LAYOUT_ACTIVITYSIMULATEEXERCISERESULTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simulate_result_layout, LAYOUT_ACTIVITYSIMULATERESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_singletest_layout, LAYOUT_ACTIVITYSINGLETESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tech_exp_layout, LAYOUT_ACTIVITYTECHEXPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_layout, LAYOUT_ACTIVITYTESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_exercise_layout, LAYOUT_ACTIVITYTRAINEXERCISELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail_layout, LAYOUT_ACTIVITYVIDEODETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activtiy_video_tv_detail_layout, LAYOUT_ACTIVTIYVIDEOTVDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_train_exercise_layout, LAYOUT_BOTTOMTRAINEXERCISELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_collect_error_layout, LAYOUT_FRGCOLLECTERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_jh_code_layout, LAYOUT_FRGJHCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_jk_layout, LAYOUT_FRGJKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_login_layout, LAYOUT_FRGLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_mine_layout, LAYOUT_FRGMINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_multi_question_layout, LAYOUT_FRGMULTIQUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_question_layout, LAYOUT_FRGQUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_short_video_layout, LAYOUT_FRGSHORTVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_subject_test_layout, LAYOUT_FRGSUBJECTTESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_video_category_layout, LAYOUT_FRGVIDEOCATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_video_layout, LAYOUT_FRGVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_yqcode_input_layout, LAYOUT_FRGYQCODEINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_explain_detail_layout, LAYOUT_QUESTIONEXPLAINDETAILLAYOUT);
  }

  /**
   * Lists the mappers for library modules whose layouts this one does not handle: the base
   * adapters mapper from androidx.databinding.library and the mapper in com.chad.library. Each
   * call creates new instances in a list sized for exactly these two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. The resource id is first narrowed to
   * a local number; an id not in the table gives 0, and the method returns null without reading
   * the view. For a known id, the view's tag must be exactly "layout/<resource name>_0", or the
   * method throws. Example: R.layout.frg_login_layout gives 24, the switch picks
   * LAYOUT_FRGLOGINLAYOUT, and a view tagged "layout/frg_login_layout_0" yields a new
   * FrgLoginLayoutBindingImpl bound to component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers come from the table, so this guard separates layouts owned here from
    // foreign or unknown ids. Those ids skip straight to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts are
      // never inspected by this method.
      final Object tag = view.getTag();
      // A missing tag is reported as a RuntimeException, which is distinct from the
      // IllegalArgumentException thrown below when a tag is present but holds the wrong value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 33 local numbers has exactly one case, so every positive value from the table
      // reaches a case that either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIVECODELAYOUT: {
          // equals is called on the literal, so the tag may be any object; a tag that is not a
          // matching String fails the comparison and leads to the throw.
          if ("layout/activity_active_code_layout_0".equals(tag)) {
            return new ActivityActiveCodeLayoutBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag, turned into text
          // by string concatenation, so the offending value shows up in the exception.
          throw new IllegalArgumentException("The tag for activity_active_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPUPDATELAYOUT: {
          if ("layout/activity_appupdate_layout_0".equals(tag)) {
            return new ActivityAppupdateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appupdate_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFYEXERCISELAYOUT: {
          if ("layout/activity_classify_exercise_layout_0".equals(tag)) {
            return new ActivityClassifyExerciseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_exercise_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTANDERRORLAYOUT: {
          if ("layout/activity_collect_and_error_layout_0".equals(tag)) {
            return new ActivityCollectAndErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_and_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTORERRORLAYOUT: {
          if ("layout/activity_collect_or_error_layout_0".equals(tag)) {
            return new ActivityCollectOrErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_or_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNINGMATERIALLAYOUT: {
          if ("layout/activity_learning_material_layout_0".equals(tag)) {
            return new ActivityLearningMaterialLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learning_material_layout is invalid. Received: " + tag);
        }
        // This resource name has no _layout suffix, so its tag literal is
        // "layout/activity_main_0". The rule is the resource name plus _0, not a fixed ending.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONCENTERLAYOUT: {
          if ("layout/activity_person_center_layout_0".equals(tag)) {
            return new ActivityPersonCenterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_center_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECRETBEFOREEXAMLAYOUT: {
          if ("layout/activity_secret_before_exam_layout_0".equals(tag)) {
            return new ActivitySecretBeforeExamLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_secret_before_exam_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHORTVIDEODETAILLAYOUT: {
          if ("layout/activity_short_video_detail_layout_0".equals(tag)) {
            return new ActivityShortVideoDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_short_video_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMULATEEXERCISEPREPARELAYOUT: {
          if ("layout/activity_simulate_exercise_prepare_layout_0".equals(tag)) {
            return new ActivitySimulateExercisePrepareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simulate_exercise_prepare_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMULATEEXERCISERESULTLISTLAYOUT: {
          if ("layout/activity_simulate_exercise_resultlist_layout_0".equals(tag)) {
            return new ActivitySimulateExerciseResultlistLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simulate_exercise_resultlist_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMULATERESULTLAYOUT: {
          if ("layout/activity_simulate_result_layout_0".equals(tag)) {
            return new ActivitySimulateResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simulate_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLETESTLAYOUT: {
          if ("layout/activity_singletest_layout_0".equals(tag)) {
            return new ActivitySingletestLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_singletest_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTECHEXPLAYOUT: {
          if ("layout/activity_tech_exp_layout_0".equals(tag)) {
            return new ActivityTechExpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tech_exp_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTLAYOUT: {
          if ("layout/activity_test_layout_0".equals(tag)) {
            return new ActivityTestLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINEXERCISELAYOUT: {
          if ("layout/activity_train_exercise_layout_0".equals(tag)) {
            return new ActivityTrainExerciseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_exercise_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODETAILLAYOUT: {
          if ("layout/activity_video_detail_layout_0".equals(tag)) {
            return new ActivityVideoDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVTIYVIDEOTVDETAILLAYOUT: {
          if ("layout/activtiy_video_tv_detail_layout_0".equals(tag)) {
            return new ActivtiyVideoTvDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activtiy_video_tv_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMTRAINEXERCISELAYOUT: {
          if ("layout/bottom_train_exercise_layout_0".equals(tag)) {
            return new BottomTrainExerciseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_train_exercise_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGCOLLECTERRORLAYOUT: {
          if ("layout/frg_collect_error_layout_0".equals(tag)) {
            return new FrgCollectErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_collect_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGJHCODELAYOUT: {
          if ("layout/frg_jh_code_layout_0".equals(tag)) {
            return new FrgJhCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_jh_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGJKLAYOUT: {
          if ("layout/frg_jk_layout_0".equals(tag)) {
            return new FrgJkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_jk_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGLOGINLAYOUT: {
          if ("layout/frg_login_layout_0".equals(tag)) {
            return new FrgLoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMINELAYOUT: {
          if ("layout/frg_mine_layout_0".equals(tag)) {
            return new FrgMineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_mine_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMULTIQUESTIONLAYOUT: {
          if ("layout/frg_multi_question_layout_0".equals(tag)) {
            return new FrgMultiQuestionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_multi_question_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGQUESTIONLAYOUT: {
          if ("layout/frg_question_layout_0".equals(tag)) {
            return new FrgQuestionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_question_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSHORTVIDEOLAYOUT: {
          if ("layout/frg_short_video_layout_0".equals(tag)) {
            return new FrgShortVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_short_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSUBJECTTESTLAYOUT: {
          if ("layout/frg_subject_test_layout_0".equals(tag)) {
            return new FrgSubjectTestLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_subject_test_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGVIDEOCATEGORYLAYOUT: {
          if ("layout/frg_video_category_layout_0".equals(tag)) {
            return new FrgVideoCategoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_video_category_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGVIDEOLAYOUT: {
          if ("layout/frg_video_layout_0".equals(tag)) {
            return new FrgVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGYQCODEINPUTLAYOUT: {
          if ("layout/frg_yqcode_input_layout_0".equals(tag)) {
            return new FrgYqcodeInputLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_yqcode_input_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONEXPLAINDETAILLAYOUT: {
          if ("layout/question_explain_detail_layout_0".equals(tag)) {
            return new QuestionExplainDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_explain_detail_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Null here tells the caller that this mapper has no
    // binding for the id.
    return null;
  }

  /**
   * Overload for layouts whose content spans several root views. It shares the id lookup and the
   * tag test on views[0], but its switch has no cases. So for any of the 33 layouts with a tagged
   * first view it returns null, just as it does for ids outside the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the lookup, which keeps views[0] from raising
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No local number is listed, so control leaves the switch and falls through to the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Works in the opposite direction from getDataBinder's tag check: it turns a tag string into its
   * R.layout id through InnerLayoutIdLookup. Null and unknown tags both give 0, so callers cannot
   * tell them apart. A known tag such as "layout/frg_mine_layout_0" gives
   * R.layout.frg_mine_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A miss in the HashMap gives null, so tmpVal is tested before it is unboxed. Unboxing a null
    // Integer would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id in InnerBrLookup. Ids 0 to 35 give a name, and any
   * other id gives null because SparseArray.get returns null for a missing key. The result is
   * returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of the 36 binding variables known to this module, keyed by numeric id. After
   * the fixed entry at 0, the names appear in ascending String order, which is why uppercase
   * "ClickProxy" at 1 comes before all the lowercase names.
   */
  public static class InnerBrLookup {
    /**
     * Sized for exactly the 36 entries put below, ids 0 through 35.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Id 0 is the library's reserved "_all" entry; the named variables start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "ClickProxy");
      sKeys.put(2, "activeCodeModel");
      sKeys.put(3, "appupadateClick");
      sKeys.put(4, "appupadatevm");
      sKeys.put(5, "baseModel");
      sKeys.put(6, "cemodel");
      sKeys.put(7, "click");
      sKeys.put(8, "correctNum");
      sKeys.put(9, "curNum");
      sKeys.put(10, "errNum");
      sKeys.put(11, "explainJsText");
      sKeys.put(12, "exvm");
      sKeys.put(13, "frgLoginClick");
      sKeys.put(14, "frgQuestionClick");
      sKeys.put(15, "jkvm");
      sKeys.put(16, "mainvm");
      sKeys.put(17, "materialModel");
      sKeys.put(18, "mineClick");
      sKeys.put(19, "minevm");
      sKeys.put(20, "picUrl");
      sKeys.put(21, "playTypeInModel");
      sKeys.put(22, "proxy");
      sKeys.put(23, "quesClick");
      sKeys.put(24, "questionExplainPlayer");
      sKeys.put(25, "questionvm");
      sKeys.put(26, "resultListVm");
      sKeys.put(27, "secretModel");
      sKeys.put(28, "simulatevm");
      sKeys.put(29, "techExpModel");
      sKeys.put(30, "toNum");
      sKeys.put(31, "toShowDelBtn");
      sKeys.put(32, "videoDetailModel");
      sKeys.put(33, "videoUrl");
      sKeys.put(34, "videovm");
      // This is the highest id, 35. convertBrIdToString gives null for 36 and above and for any
      // negative id.
      sKeys.put(35, "wechatvm");
    }
  }

  /**
   * Maps each layout's tag string to its R.layout resource id for getLayoutId. The keys are the
   * same literals that getDataBinder compares against, so a tag that resolves here also passes the
   * check in its matching switch case.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap(33) rounds its table up to 64 buckets. With the default load factor of 0.75 the
     * resize threshold is 48, so the 33 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is "layout/" plus the resource name plus "_0". The value is the resource id
      // itself, not the local number that INTERNAL_LAYOUT_ID_LOOKUP stores.
      sKeys.put("layout/activity_active_code_layout_0", R.layout.activity_active_code_layout);
      sKeys.put("layout/activity_appupdate_layout_0", R.layout.activity_appupdate_layout);
      sKeys.put("layout/activity_classify_exercise_layout_0", R.layout.activity_classify_exercise_layout);
      sKeys.put("layout/activity_collect_and_error_layout_0", R.layout.activity_collect_and_error_layout);
      sKeys.put("layout/activity_collect_or_error_layout_0", R.layout.activity_collect_or_error_layout);
      sKeys.put("layout/activity_learning_material_layout_0", R.layout.activity_learning_material_layout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_person_center_layout_0", R.layout.activity_person_center_layout);
      sKeys.put("layout/activity_secret_before_exam_layout_0", R.layout.activity_secret_before_exam_layout);
      sKeys.put("layout/activity_short_video_detail_layout_0", R.layout.activity_short_video_detail_layout);
      sKeys.put("layout/activity_simulate_exercise_prepare_layout_0", R.layout.activity_simulate_exercise_prepare_layout);
      sKeys.put("layout/activity_simulate_exercise_resultlist_layout_0", R.layout.activity_simulate_exercise_resultlist_layout);
      sKeys.put("layout/activity_simulate_result_layout_0", R.layout.activity_simulate_result_layout);
      sKeys.put("layout/activity_singletest_layout_0", R.layout.activity_singletest_layout);
      sKeys.put("layout/activity_tech_exp_layout_0", R.layout.activity_tech_exp_layout);
      sKeys.put("layout/activity_test_layout_0", R.layout.activity_test_layout);
      sKeys.put("layout/activity_train_exercise_layout_0", R.layout.activity_train_exercise_layout);
      sKeys.put("layout/activity_video_detail_layout_0", R.layout.activity_video_detail_layout);
      sKeys.put("layout/activtiy_video_tv_detail_layout_0", R.layout.activtiy_video_tv_detail_layout);
      sKeys.put("layout/bottom_train_exercise_layout_0", R.layout.bottom_train_exercise_layout);
      sKeys.put("layout/frg_collect_error_layout_0", R.layout.frg_collect_error_layout);
      sKeys.put("layout/frg_jh_code_layout_0", R.layout.frg_jh_code_layout);
      sKeys.put("layout/frg_jk_layout_0", R.layout.frg_jk_layout);
      sKeys.put("layout/frg_login_layout_0", R.layout.frg_login_layout);
      sKeys.put("layout/frg_mine_layout_0", R.layout.frg_mine_layout);
      sKeys.put("layout/frg_multi_question_layout_0", R.layout.frg_multi_question_layout);
      sKeys.put("layout/frg_question_layout_0", R.layout.frg_question_layout);
      sKeys.put("layout/frg_short_video_layout_0", R.layout.frg_short_video_layout);
      sKeys.put("layout/frg_subject_test_layout_0", R.layout.frg_subject_test_layout);
      sKeys.put("layout/frg_video_category_layout_0", R.layout.frg_video_category_layout);
      sKeys.put("layout/frg_video_layout_0", R.layout.frg_video_layout);
      sKeys.put("layout/frg_yqcode_input_layout_0", R.layout.frg_yqcode_input_layout);
      // This is the last of 33 entries, one for each local constant. All keys are distinct, so no
      // put replaces an earlier one.
      sKeys.put("layout/question_explain_detail_layout_0", R.layout.question_explain_detail_layout);
    }
  }
}
