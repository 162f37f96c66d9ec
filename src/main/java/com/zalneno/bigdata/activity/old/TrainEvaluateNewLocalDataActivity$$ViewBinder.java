/*
 * Connects the views of the training-evaluation layout to TrainEvaluateNewLocalDataActivity. bind
 * looks up the 24 option text views, the suggestion edit text and the submit button by resource id
 * and stores them in the activity's fields. It also sends clicks on every option and on the submit
 * button to the activity's single onViewClicked method. unbind clears the same 26 fields. The
 * activity reaches bind through ButterKnife.bind(this) in onCreate, and code that reads the
 * fields, such as its initMember, needs bind to have run first.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * The type parameter lets one binder serve the activity or a subclass of it. Fields are assigned
 * directly, which works only because the binder shares the activity's package and the fields have
 * default access.
 */
public class TrainEvaluateNewLocalDataActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.TrainEvaluateNewLocalDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each block reuses the local view variable, so a block must register its listener before the
   * next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the source's view hierarchy, so every id bound
    // here must exist in the inflated layout. The description string names both the field and the
    // click method, for that error message.
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_1_1, "field 'trainEvaluateTvOption11' and method 'onViewClicked'");
    // castView converts the found View to the field's declared type, TextView here. A layout
    // element of another type therefore fails during binding rather than later inside the
    // activity.
    target.trainEvaluateTvOption11 = finder.castView(view, R.id.train_evaluate_tv_option_1_1, "field 'trainEvaluateTvOption11'");
    // DebouncingOnClickListener keeps a flag shared by all its instances and re-enables it by
    // posting to the main thread. A second tap on this or any other debounced view that arrives
    // before that post runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All option views share onViewClicked, which tells them apart by view.getId(). target is
        // the activity instance passed to bind.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_1_2, "field 'trainEvaluateTvOption12' and method 'onViewClicked'");
    target.trainEvaluateTvOption12 = finder.castView(view, R.id.train_evaluate_tv_option_1_2, "field 'trainEvaluateTvOption12'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_1_3, "field 'trainEvaluateTvOption13' and method 'onViewClicked'");
    target.trainEvaluateTvOption13 = finder.castView(view, R.id.train_evaluate_tv_option_1_3, "field 'trainEvaluateTvOption13'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_1_4, "field 'trainEvaluateTvOption14' and method 'onViewClicked'");
    target.trainEvaluateTvOption14 = finder.castView(view, R.id.train_evaluate_tv_option_1_4, "field 'trainEvaluateTvOption14'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows 2 to 6 repeat the row-1 pattern of four required TextViews wired to onViewClicked. The
    // row and column in each id match the activity's option array, so train_evaluate_tv_option_2_3
    // ends up at option[1][2].
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_2_1, "field 'trainEvaluateTvOption21' and method 'onViewClicked'");
    target.trainEvaluateTvOption21 = finder.castView(view, R.id.train_evaluate_tv_option_2_1, "field 'trainEvaluateTvOption21'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_2_2, "field 'trainEvaluateTvOption22' and method 'onViewClicked'");
    target.trainEvaluateTvOption22 = finder.castView(view, R.id.train_evaluate_tv_option_2_2, "field 'trainEvaluateTvOption22'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_2_3, "field 'trainEvaluateTvOption23' and method 'onViewClicked'");
    target.trainEvaluateTvOption23 = finder.castView(view, R.id.train_evaluate_tv_option_2_3, "field 'trainEvaluateTvOption23'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_2_4, "field 'trainEvaluateTvOption24' and method 'onViewClicked'");
    target.trainEvaluateTvOption24 = finder.castView(view, R.id.train_evaluate_tv_option_2_4, "field 'trainEvaluateTvOption24'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row 3 options. As in every row, the ids differ only in the last digit, which onViewClicked
    // turns into the column index.
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_3_1, "field 'trainEvaluateTvOption31' and method 'onViewClicked'");
    target.trainEvaluateTvOption31 = finder.castView(view, R.id.train_evaluate_tv_option_3_1, "field 'trainEvaluateTvOption31'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_3_2, "field 'trainEvaluateTvOption32' and method 'onViewClicked'");
    target.trainEvaluateTvOption32 = finder.castView(view, R.id.train_evaluate_tv_option_3_2, "field 'trainEvaluateTvOption32'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_3_3, "field 'trainEvaluateTvOption33' and method 'onViewClicked'");
    target.trainEvaluateTvOption33 = finder.castView(view, R.id.train_evaluate_tv_option_3_3, "field 'trainEvaluateTvOption33'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_3_4, "field 'trainEvaluateTvOption34' and method 'onViewClicked'");
    target.trainEvaluateTvOption34 = finder.castView(view, R.id.train_evaluate_tv_option_3_4, "field 'trainEvaluateTvOption34'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_4_1, "field 'trainEvaluateTvOption41' and method 'onViewClicked'");
    target.trainEvaluateTvOption41 = finder.castView(view, R.id.train_evaluate_tv_option_4_1, "field 'trainEvaluateTvOption41'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_4_2, "field 'trainEvaluateTvOption42' and method 'onViewClicked'");
    target.trainEvaluateTvOption42 = finder.castView(view, R.id.train_evaluate_tv_option_4_2, "field 'trainEvaluateTvOption42'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_4_3, "field 'trainEvaluateTvOption43' and method 'onViewClicked'");
    target.trainEvaluateTvOption43 = finder.castView(view, R.id.train_evaluate_tv_option_4_3, "field 'trainEvaluateTvOption43'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_4_4, "field 'trainEvaluateTvOption44' and method 'onViewClicked'");
    target.trainEvaluateTvOption44 = finder.castView(view, R.id.train_evaluate_tv_option_4_4, "field 'trainEvaluateTvOption44'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_5_1, "field 'trainEvaluateTvOption51' and method 'onViewClicked'");
    target.trainEvaluateTvOption51 = finder.castView(view, R.id.train_evaluate_tv_option_5_1, "field 'trainEvaluateTvOption51'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_5_2, "field 'trainEvaluateTvOption52' and method 'onViewClicked'");
    target.trainEvaluateTvOption52 = finder.castView(view, R.id.train_evaluate_tv_option_5_2, "field 'trainEvaluateTvOption52'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_5_3, "field 'trainEvaluateTvOption53' and method 'onViewClicked'");
    target.trainEvaluateTvOption53 = finder.castView(view, R.id.train_evaluate_tv_option_5_3, "field 'trainEvaluateTvOption53'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_5_4, "field 'trainEvaluateTvOption54' and method 'onViewClicked'");
    target.trainEvaluateTvOption54 = finder.castView(view, R.id.train_evaluate_tv_option_5_4, "field 'trainEvaluateTvOption54'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last option row. Together with the rows above it, it completes the 6 by 4 grid
    // that the activity's option and codes arrays expect.
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_6_1, "field 'trainEvaluateTvOption61' and method 'onViewClicked'");
    target.trainEvaluateTvOption61 = finder.castView(view, R.id.train_evaluate_tv_option_6_1, "field 'trainEvaluateTvOption61'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_6_2, "field 'trainEvaluateTvOption62' and method 'onViewClicked'");
    target.trainEvaluateTvOption62 = finder.castView(view, R.id.train_evaluate_tv_option_6_2, "field 'trainEvaluateTvOption62'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_6_3, "field 'trainEvaluateTvOption63' and method 'onViewClicked'");
    target.trainEvaluateTvOption63 = finder.castView(view, R.id.train_evaluate_tv_option_6_3, "field 'trainEvaluateTvOption63'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_evaluate_tv_option_6_4, "field 'trainEvaluateTvOption64' and method 'onViewClicked'");
    target.trainEvaluateTvOption64 = finder.castView(view, R.id.train_evaluate_tv_option_6_4, "field 'trainEvaluateTvOption64'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The suggestion box is bound for its text only. It gets no click listener, so it never
    // reaches onViewClicked.
    view = finder.findRequiredView(source, R.id.train_evaluate_edt_suggestion, "field 'trainEvaluateEdtSuggestion'");
    target.trainEvaluateEdtSuggestion = finder.castView(view, R.id.train_evaluate_edt_suggestion, "field 'trainEvaluateEdtSuggestion'");
    // The submit button shares onViewClicked with the options. Its id selects the branch that
    // checks the six choices and sends them.
    view = finder.findRequiredView(source, R.id.view_train_evaluate_btn_submit, "field 'viewTrainEvaluateBtnSubmit' and method 'onViewClicked'");
    target.viewTrainEvaluateBtnSubmit = finder.castView(view, R.id.view_train_evaluate_btn_submit, "field 'viewTrainEvaluateBtnSubmit'");
    // The submit button uses the same debouncing wrapper, so a quick second tap right after the
    // first is dropped instead of sending a second evaluation request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, so the activity stops holding view references. The click
   * listeners stay on the views themselves and still point at the target captured in bind.
   */
  @Override public void unbind(T target) {
    target.trainEvaluateTvOption11 = null;
    target.trainEvaluateTvOption12 = null;
    target.trainEvaluateTvOption13 = null;
    target.trainEvaluateTvOption14 = null;
    target.trainEvaluateTvOption21 = null;
    target.trainEvaluateTvOption22 = null;
    target.trainEvaluateTvOption23 = null;
    target.trainEvaluateTvOption24 = null;
    target.trainEvaluateTvOption31 = null;
    target.trainEvaluateTvOption32 = null;
    target.trainEvaluateTvOption33 = null;
    target.trainEvaluateTvOption34 = null;
    target.trainEvaluateTvOption41 = null;
    target.trainEvaluateTvOption42 = null;
    target.trainEvaluateTvOption43 = null;
    target.trainEvaluateTvOption44 = null;
    target.trainEvaluateTvOption51 = null;
    target.trainEvaluateTvOption52 = null;
    target.trainEvaluateTvOption53 = null;
    target.trainEvaluateTvOption54 = null;
    target.trainEvaluateTvOption61 = null;
    target.trainEvaluateTvOption62 = null;
    target.trainEvaluateTvOption63 = null;
    target.trainEvaluateTvOption64 = null;
    target.trainEvaluateEdtSuggestion = null;
    target.viewTrainEvaluateBtnSubmit = null;
  }
}
