/*
 * Runs one practice or test session over a list of questions, shown one per ViewPager2 page.
 * initData fills the list from the local question database; in the timed mode it instead asks the
 * view model for the server's picks, and the observer set up in createObserver looks those ids up
 * locally and rebuilds the pager. initView's count, adapter and starting index therefore depend on
 * initData having run first. Public getters and callbacks give page code index-based access to the
 * questions, the chosen answers, the counters, the display settings and the audio player. handIn
 * ends the session: it tallies the done and right flags on the questions and passes the score, the
 * time and the ids to a result screen.
 */
package com.prironor.sdjk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.databinding.ActivityTrainExerciseLayoutBinding;
import com.prironor.sdjk.dialog.QuestionIndexDialog;
import com.prironor.sdjk.dialog.QuestionSettingDialog;
import com.prironor.sdjk.dialog.ViewStateListener;
import com.prironor.sdjk.greendao.CollectOrErrorQuestionModelDao;
import com.prironor.sdjk.model.bean.QuesIndexBean;
import com.prironor.sdjk.model.bean.SimuQuestionBean;
import com.prironor.sdjk.model.bean.Question;
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity;
import com.prironor.sdjk.ui.fragment.QuestionFragment;
import com.prironor.sdjk.ui.fragment.QuestionMultiFragment;
import com.prironor.sdjk.ui.fragment.TimeLeftFragment;
import com.prironor.sdjk.ui.fragment.TrainModeFragment;
import com.prironor.sdjk.ui.viewmodel.TrainExerciseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.AppSettings;
import app.database.QuestionDatabase;
import model.QuestionExplainModel;
import app.player.MusicPlayer;
import theme.DarkTheme;
import theme.LightTheme;

/**
 * 做题页: pages through the questions its extras name (a column, ids, the free questions of a
 * subject, or for the mock exam (type "7", timed) the server's mock-exam questions), one QuestionFragment or QuestionMultiFragment per question, and keeps the answers, the
 * counts and the settings the pages read.
 */
public class TrainExerciseActivity extends BaseVmDbActivity<TrainExerciseModel, ActivityTrainExerciseLayoutBinding> {
    /** Questions in the order shown, and as loaded (order mode comes back to it). */
    private final List<Question> questions = new ArrayList<>();
    /**
     * Holds the list as it came from the database or the server. setOrderMode rebuilds questions
     * from it, so shuffling never loses the original order.
     */
    private final List<Question> loadedQuestions = new ArrayList<>();
    /** Chosen option positions by question index. */
    private final Map<Integer, Set<Integer>> selectedAnswers = new HashMap<>();
    /**
     * Page indexes whose fragments have registered and not yet cleared themselves. The
     * LinkedHashSet keeps each index once, in registration order.
     */
    private final Set<Integer> livePages = new LinkedHashSet<>();
    private CollectOrErrorQuestionModelDao collectDao;
    private QuestionDatabase questionDatabase;
    /**
     * Never null: a missing "type" extra becomes "", so the string comparisons below are safe.
     */
    private String type = "";
    /**
     * True only for type "7". It selects the server-side loading, the countdown panel and the
     * mock-exam result screen.
     */
    private boolean timed;
    /** A test that is handed in for a result: the timed mock exam, or the technique test (testType "4"). */
    private boolean handInTest;
    /**
     * Wall-clock text sent to the mock-exam result screen as its start time.
     */
    private String startTime;
    /**
     * A monotonic start mark from elapsedRealtime, so the untimed duration in handIn is not thrown
     * off by changes to the device clock.
     */
    private long startedAt;
    // No screen opens its questions for review: type "8" retrains an exam's questions, answered as in practice.
    private boolean reviewMode;
    private boolean nightModeOn;
    /**
     * Defaults to true until initData reads the saved setting.
     */
    private boolean autoNext = true;
    /**
     * A level from -2 to 2, derived by levelOf and changed live by applyTextSizeLevel.
     */
    private int textSizeLevel;
    private int audioMode = -1;
    /**
     * Incremented only by recordAnswer. handIn computes its score from the questions' flags
     * instead.
     */
    private int rightCount;
    private int wrongCount;
    /**
     * Null means the order panel is hidden; toggleModePanel uses this field as its only state.
     */
    private TrainModeFragment trainModeFragment;
    /**
     * Set only when timed. handIn reads the elapsed time from it only in that case.
     */
    private TimeLeftFragment timeLeftFragment;

    /** The buttons of the screen and its bottom bar. */
    public interface ExerciseListener {
        void onPrevious();

        void onNext();

        void onSubmit();

        void onToggle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_exercise_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Taken from the application's shared DAO session; pages reach it through getCollectDao.
        collectDao = SDApplication.Companion.getApplication().getMDaoSession().getCollectOrErrorQuestionModelDao();
        questionDatabase = new QuestionDatabase(this);
        String extraType = getIntent().getStringExtra("type");
        type = extraType != null ? extraType : "";
        timed = "7".equals(type);
        // A hand-in test is either the timed exam or a "testType" extra of "4". It changes the
        // submit button's label and what onSubmit does.
        handInTest = timed || "4".equals(getIntent().getStringExtra("testType"));
        startTime = app.util.UiUtil.currentTime();
        startedAt = SystemClock.elapsedRealtime();
        nightModeOn = AppSettings.isNightMode();
        autoNext = AppSettings.isAuto();
        // For example, a saved progress of 75 gives level 1.
        textSizeLevel = levelOf(AppSettings.getProgress());
        if (timed) {
            // 模拟考试: the server picks the questions; they are shown from the local bank.
            getMViewModel().getLoading().set(true);
            getMViewModel().getMnExamQuestion(getMViewModel().getCarTypeCode(), subjectOf());
        } else {
            // In untimed modes the list is ready synchronously, before initView builds the pager.
            loadedQuestions.addAll(loadQuestions());
            questions.addAll(loadedQuestions);
        }
    }

    @Override
    public void createObserver() {
        // The observer joins the server's ids into one string, e.g. beans 12 and 40 give "12,40".
        // It queries them locally, replaces both lists, updates the count and loading flag, then
        // installs a new adapter so every page is rebuilt.
        getMViewModel().getQuestionList().observe(this, list -> {
            StringBuilder ids = new StringBuilder();
            for (SimuQuestionBean bean : list) {
                ids.append(ids.length() > 0 ? "," : "").append(bean.getId());
            }
            loadedQuestions.clear();
            // An empty server list skips the query and leaves zero questions.
            if (ids.length() > 0) {
                loadedQuestions.addAll(questionDatabase.queryQuestionsByIds(ids.toString()));
            }
            questions.clear();
            questions.addAll(loadedQuestions);
            getMViewModel().getQuestionCount().set(String.valueOf(questions.size()));
            getMViewModel().getLoading().set(false);
            mDatabind.viewPager.setAdapter(new PageAdapter());
        });
    }

    /**
     * Prefers the "subject" extra and falls back to the app-wide subject type.
     */
    private String subjectOf() {
        String subject = getIntent().getStringExtra("subject");
        return subject != null ? subject : SDApplication.Companion.getAppViewModelInstance().getSubjectType().getValue();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mDatabind.setTrainExerciseModel(getMViewModel());
        mDatabind.setExerciseListener(new Listener());
        String name = getIntent().getStringExtra("name");
        getMViewModel().getTitle().set(name != null ? name : "");
        // Shows page 1 at start; onPageSelected keeps it at position + 1 after that.
        getMViewModel().getSubjectName().set("1");
        // In the timed mode this is 0 here; the observer sets the real count later.
        getMViewModel().getQuestionCount().set(String.valueOf(questions.size()));
        getMViewModel().getModelName().set(timed ? "模拟考试" : "练习");
        if (handInTest) {
            mDatabind.submitBtn.setText("交卷");
        }
        mDatabind.viewPager.setAdapter(new PageAdapter());
        mDatabind.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                getMViewModel().getCurrentItem().setValue(position);
                getMViewModel().getSubjectName().set(String.valueOf(position + 1));
            }
        });
        // The jump applies only when the index is inside the list. In the timed mode the list is
        // still empty at this point, so any index is ignored.
        int index = getIntent().getIntExtra("index", 0);
        if (index > 0 && index < questions.size()) {
            mDatabind.viewPager.setCurrentItem(index, false);
        }
        if (timed) {
            timeLeftFragment = new TimeLeftFragment();
            // When the countdown expires, the exam is handed in as if the user had pressed the
            // button.
            timeLeftFragment.setListener(() -> {
                showMessage("考试时间到");
                handIn();
            });
            getSupportFragmentManager().beginTransaction().replace(R.id.train_panel_container, timeLeftFragment).commit();
        }
    }

    /** Questions for the extras: the ids given, a column, or the free questions of a subject. */
    private List<Question> loadQuestions() {
        // Priority is the explicit ids, then the column, then the subject's free questions. The
        // first non-empty extra wins.
        String ids = getIntent().getStringExtra("ids");
        String columnId = getIntent().getStringExtra("column_id");
        String subject = subjectOf();
        if (!TextUtils.isEmpty(ids)) {
            return questionDatabase.queryQuestionsByIds(ids.trim());
        }
        if (!TextUtils.isEmpty(columnId)) {
            String model = getIntent().getStringExtra("model");
            // A missing "model" extra is passed on as "".
            return questionDatabase.queryQuestionsByColumn(columnId, subject, model != null ? model : "");
        }
        return questionDatabase.queryFreeQuestions(subject);
    }

    /** Font-size progress 0..100 as a level -2..2, 50 being 0. */
    private static int levelOf(int progress) {
        // Worked values: 0 gives -2, 63 gives round(0.52) = 1, 60 gives round(0.4) = 0, and 100
        // gives 2.
        return Math.round((progress - 50) / 25f);
    }

    public Question getQuestion(int index) {
        // Returns null outside 0..size-1, so callers must handle a missing question.
        return index >= 0 && index < questions.size() ? questions.get(index) : null;
    }

    public int getQuestionCount() {
        return questions.size();
    }

    public Map<Integer, Set<Integer>> getSelectedAnswers() {
        // Returns the map itself, not a copy. Callers' changes are seen here, and setOrderMode
        // clears them.
        return selectedAnswers;
    }

    public CollectOrErrorQuestionModelDao getCollectDao() {
        return collectDao;
    }

    public List<QuestionExplainModel> getVideoUrls(int idYdtId) {
        return questionDatabase.queryExplains(idYdtId);
    }

    public boolean isTimed() {
        return timed;
    }

    public boolean isReviewMode() {
        return reviewMode;
    }

    public boolean isNightModeOn() {
        return nightModeOn;
    }

    /** Whether a right answer moves on to the next question. */
    public boolean isAutoNext() {
        return autoNext;
    }

    public String getType() {
        return type;
    }

    /** Base size of the question title, in pixels. */
    public Float getTitleSize() {
        // Read from the settings on every call, so a change shows on the next read.
        return AppSettings.getTitleSize();
    }

    public int getTextSizeLevel() {
        return textSizeLevel;
    }

    /** Base size of the options, in pixels. */
    public float getFontSize() {
        return AppSettings.getOptionSize();
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void registerQuestionFragment(int index) {
        livePages.add(index);
    }

    public void clearFragmentAt(int index) {
        livePages.remove(index);
    }

    /**
     * Does nothing on the last page.
     */
    public void goNextPage() {
        int next = mDatabind.viewPager.getCurrentItem() + 1;
        if (next < questions.size()) {
            mDatabind.viewPager.setCurrentItem(next, true);
        }
    }

    /**
     * Counts an answer. A wrong answer newly stored as a wrong question is sent to the server, and a
     * wrong question answered right is taken off it, when the user is logged in.
     */
    public void recordAnswer(boolean isRight, boolean needSave, String questionId) {
        // The local counters change on every call, logged in or not.
        if (isRight) {
            rightCount++;
        } else {
            wrongCount++;
        }
        // Server sync happens only when the caller asks to save and a user is logged in.
        // questionId must be numeric, or Long.parseLong throws NumberFormatException.
        if (needSave && AppSettings.isLogin()) {
            if (isRight) {
                getMViewModel().cancelErrorQuestion(Long.parseLong(questionId), false);
            } else {
                getMViewModel().addErrorQuestion(Long.parseLong(questionId), carTypeName(), subjectType());
            }
        }
    }

    public void collectQuestionById(String questionId) {
        if (AppSettings.isLogin()) {
            // The subject type must parse as an int here, or Integer.parseInt throws.
            getMViewModel().collectQuestion(Long.parseLong(questionId), carTypeName(), Integer.parseInt(subjectType()));
        }
    }

    public void cancelCollectQuestionById(String questionId) {
        if (AppSettings.isLogin()) {
            getMViewModel().cancelCollectQuestion(Long.parseLong(questionId), false);
        }
    }

    private static String subjectType() {
        return SDApplication.Companion.getAppViewModelInstance().getSubjectType().getValue();
    }

    private static String carTypeName() {
        return app.util.UiUtil.carTypeName(SDApplication.Companion.getAppViewModelInstance().getCarType().getValue());
    }

    // Audio: -1 plays what a page asks for; auto-read is stopped whenever a page plays its own.
    public void setAudioMode(int mode) {
        audioMode = mode;
    }

    public int getAudioMode() {
        return audioMode;
    }

    /**
     * Turns off the app-wide auto-read flag, which is shared with other screens.
     */
    public void disableAutoReadable() {
        SDApplication.Companion.getAppViewModelInstance().isAutoReadable().setValue(false);
    }

    public void stopAudio() {
        // Releases the single shared player instance, not a per-page one.
        MusicPlayer.getInstance().release();
    }

    public void playSingleUrl(String url) {
        // The one URL is wrapped in a list, and the shared player is asked to play it from index
        // 0.
        List<String> urls = new ArrayList<>();
        urls.add(url);
        MusicPlayer.getInstance().playFrom(urls, 0);
    }

    public void playTwoUrls(String first, String second) {
        List<String> urls = new ArrayList<>();
        // The two URLs are queued in this order, and playback is asked to start at the first.
        urls.add(first);
        urls.add(second);
        MusicPlayer.getInstance().playFrom(urls, 0);
    }

    /** Practice order: 1 as loaded, 2 shuffled; the answers given so far are cleared. */
    public void setOrderMode(int mode) {
        // Every call starts from the loaded order. Any mode other than 2 keeps that order.
        questions.clear();
        questions.addAll(loadedQuestions);
        if (mode == 2) {
            Collections.shuffle(questions);
        }
        // Answers are keyed by page index, so after a reorder they would point at other questions.
        // Every question's done and right flags are therefore reset too.
        selectedAnswers.clear();
        for (Question q : questions) {
            q.setDone("0");
            q.setRight("0");
        }
        // A new adapter makes ViewPager2 drop the old pages and build them from the reset state.
        mDatabind.viewPager.setAdapter(new PageAdapter());
    }

    /**
     * Ends a test: the mock exam's score (right answers of 100) and time go to its score screen, the
     * technique test's answered (通过), right and total counts to its own; both can retrain these questions.
     */
    public void handIn() {
        // The tally reads the flags stored on each question, not rightCount or wrongCount.
        StringBuilder ids = new StringBuilder();
        int right = 0;
        int done = 0;
        for (Question q : questions) {
            ids.append(ids.length() > 0 ? "," : "").append(q.getId());
            if ("1".equals(q.isDone())) done++;
            if ("1".equals(q.isRight())) right++;
        }
        // Integer division, so the result rounds down: 37 right of 50 gives 74. An empty list
        // gives 0 instead of dividing by zero.
        int score = questions.isEmpty() ? 0 : right * 100 / questions.size();
        // Timed: the countdown's elapsed time. Otherwise: whole seconds since startedAt, e.g.
        // 95,400 ms gives 95.
        int time = timed ? timeLeftFragment.getElapsedTime() : (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
        Intent intent;
        if (timed) {
            intent = new Intent(this, SimulateExerciseResultActivity.class).putExtra("startTime", startTime)
                    .putExtra("endTime", app.util.UiUtil.currentTime());
        } else {
            intent = new Intent(this, TrainSingleTestResultActivity.class).putExtra("passNumber", done)
                    .putExtra("rightNumber", right).putExtra("totalNumber", questions.size());
        }
        startActivity(intent.putExtra("score", score).putExtra("time", time).putExtra("ids", ids.toString()));
        // The session closes so that Back does not return to a finished test.
        finish();
    }

    /** The answer sheet: every question's number, right and wrong marks; a tap jumps to it. */
    public void showAnswerSheet() {
        List<QuesIndexBean> beans = new ArrayList<>();
        // One entry per page index, carrying that question's done and right flags.
        for (int i = 0; i < questions.size(); i++) {
            beans.add(new QuesIndexBean(i, questions.get(i).isDone(), questions.get(i).isRight()));
        }
        QuestionIndexDialog.Builder builder = new QuestionIndexDialog.Builder(this).setQuestions(beans)
                .setCurrentIndex(mDatabind.viewPager.getCurrentItem());
        builder.setIndexListener(index -> {
            // Jumps without animation, then closes the sheet.
            mDatabind.viewPager.setCurrentItem(index, false);
            builder.dismiss();
        });
        builder.show();
    }

    /** Settings: auto-next, voice, night theme (at once) and font size (as it moves). */
    public void showSettings() {
        QuestionSettingDialog.Builder builder = new QuestionSettingDialog.Builder(this)
                .setNextQuestion(autoNext).setVoiceTs(AppSettings.isVoice()).setNightTheme(nightModeOn)
                .setProgress(AppSettings.getProgress());
        // Font size is applied live as the slider moves. It is saved only when onStateChanged
        // reports the final state.
        builder.setProgressListener(value -> applyTextSizeLevel(levelOf(value)));
        builder.setActionListener(new ViewStateListener() {
            @Override
            public void onReset() {
            }

            @Override
            public void onStateChanged(int progress, boolean nextQuestion, boolean voice, boolean night) {
                // Auto-next is kept in memory and also saved; voice and progress are only saved.
                autoNext = nextQuestion;
                AppSettings.setAuto(nextQuestion);
                AppSettings.setVoice(voice);
                AppSettings.setProgress(progress);
                applyNightMode(night);
            }

            @Override
            public void onViewStateChanged(View view, boolean enabled) {
                // A toggle of the night switch themes the pages at once, before the dialog closes.
                applyNightMode(enabled);
            }
        });
        builder.show();
    }

    public void applyNightMode(boolean night) {
        // Pages without a view are skipped. The saved flag remains readable through isNightModeOn.
        nightModeOn = night;
        AppSettings.setNightMode(night);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuestionFragment && fragment.getView() != null) {
                ((QuestionFragment) fragment).applyTheme(this, night ? new DarkTheme() : new LightTheme());
            } else if (fragment instanceof QuestionMultiFragment && fragment.getView() != null) {
                ((QuestionMultiFragment) fragment).applyTheme(this, night ? new DarkTheme() : new LightTheme());
            }
        }
    }

    public void applyTextSizeLevel(int level) {
        // As with the theme, only fragments that currently have a view are updated.
        textSizeLevel = level;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuestionFragment && fragment.getView() != null) {
                ((QuestionFragment) fragment).updateTitleSize(level);
            } else if (fragment instanceof QuestionMultiFragment && fragment.getView() != null) {
                ((QuestionMultiFragment) fragment).setTitleSize(level);
            }
        }
    }

    /** The order/random panel, shown and hidden in the panel container. */
    public void toggleModePanel() {
        // The first call adds the panel; the next removes it and clears the field, and so on
        // alternately.
        if (trainModeFragment == null) {
            trainModeFragment = new TrainModeFragment();
            trainModeFragment.setListener(mode -> setOrderMode(mode));
            getSupportFragmentManager().beginTransaction().add(R.id.train_mode_container, trainModeFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().remove(trainModeFragment).commit();
            trainModeFragment = null;
        }
    }

    private final class Listener implements ExerciseListener {
        @Override
        public void onPrevious() {
            // Does nothing on the first page.
            int previous = mDatabind.viewPager.getCurrentItem() - 1;
            if (previous >= 0) {
                mDatabind.viewPager.setCurrentItem(previous, true);
            }
        }

        @Override
        public void onNext() {
            showAnswerSheet();
        }

        @Override
        public void onSubmit() {
            if (handInTest) {
                handIn();
            } else {
                showSettings();
            }
        }

        @Override
        public void onToggle() {
            toggleModePanel();
        }
    }

    /** One page per question: multiple choice when the answer has several parts ("A-C"). */
    private final class PageAdapter extends FragmentStateAdapter {
        PageAdapter() {
            super(TrainExerciseActivity.this);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Question q = questions.get(position);
            // The page type is chosen from the answer text alone: an answer such as "A-C" gets the
            // multiple-choice page.
            if (q.getAnswer().contains("-")) {
                return QuestionMultiFragment.Companion.newInstance(position);
            }
            return QuestionFragment.Companion.newInstance(position);
        }

        @Override
        public int getItemCount() {
            return questions.size();
        }

        @Override
        public long getItemId(int position) {
            // Mixes the question id's hash with the position, so a question moved by a shuffle
            // gets a new item id and its old fragment is not reused.
            return questions.get(position).getId().hashCode() * 31L + position;
        }

        @Override
        public boolean containsItem(long itemId) {
            // A linear scan over all positions. ViewPager2 uses it to decide which stored
            // fragments still belong to the list.
            for (int i = 0; i < questions.size(); i++) {
                if (getItemId(i) == itemId) {
                    return true;
                }
            }
            return false;
        }
    }
}
