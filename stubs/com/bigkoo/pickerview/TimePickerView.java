// Stand-in for the Android-PickerView library (not served by any registry here): a bottom dialog with
// year/month/day (and hour/minute) columns (NumberPickers); the submit button reports the chosen date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final OnTimeSelectListener listener;
        private final PickerFrame frame;
        private Type type = Type.YEAR_MONTH_DAY_HOURS_MINS;
        private int startYear = 1900;
        private int endYear = 2100;
        private Date date;
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.listener = listener;
            this.frame = new PickerFrame(context);
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        /** The date selected when the picker opens (today when not set). */
        public Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        public Builder setTitleText(String text) {
            frame.titleText = text;
            return this;
        }

        public Builder setTitleSize(int size) {
            frame.titleSize = size;
            return this;
        }

        public Builder setSubmitText(String text) {
            frame.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            frame.cancelText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            frame.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            frame.cancelColor = color;
            return this;
        }

        public Builder setContentSize(int size) {
            frame.contentSize = size;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            frame.textColorCenter = color;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            frame.cancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            frame.cyclic = cyclic;
            return this;
        }

        /** The picker is always shown as a dialog at the bottom of the screen. */
        public Builder isDialog(boolean isDialog) {
            // The argument is ignored in this stub. In the library, true shows the picker as a
            // dialog in the middle of the screen, and false shows it at the bottom of the
            // activity's window.
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final PickerFrame frame;
    private final OnTimeSelectListener listener;
    private final Type type;
    private final int startYear;
    private final int endYear;
    private final String[] labels;
    private final Calendar selected = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        frame = builder.frame;
        listener = builder.listener;
        type = builder.type;
        startYear = Math.min(builder.startYear, builder.endYear);
        endYear = Math.max(builder.startYear, builder.endYear);
        labels = builder.labels;
        if (builder.date != null) {
            selected.setTime(builder.date);
        }
    }

    public void show() {
        frame.create();
        final NumberPicker year = frame.addColumn(labels[0]);
        final NumberPicker month = frame.addColumn(labels[1]);
        final NumberPicker day = frame.addColumn(labels[2]);
        boolean withTime = type == Type.YEAR_MONTH_DAY_HOURS_MINS;
        final NumberPicker hour = withTime ? frame.addColumn(labels[3]) : null;
        final NumberPicker minute = withTime ? frame.addColumn(labels[4]) : null;

        int selectedYear = Math.max(startYear, Math.min(endYear, selected.get(Calendar.YEAR)));
        frame.fill(year, numbers(startYear, endYear), selectedYear - startYear);
        frame.fill(month, numbers(1, 12), selected.get(Calendar.MONTH));
        frame.fill(day, numbers(1, daysIn(selectedYear, selected.get(Calendar.MONTH))),
                selected.get(Calendar.DAY_OF_MONTH) - 1);
        if (withTime) {
            frame.fill(hour, numbers(0, 23), selected.get(Calendar.HOUR_OF_DAY));
            frame.fill(minute, numbers(0, 59), selected.get(Calendar.MINUTE));
        }
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                frame.fill(day, numbers(1, daysIn(startYear + year.getValue(), month.getValue())), day.getValue());
            }
        };
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);

        frame.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected.clear();
                selected.set(startYear + year.getValue(), month.getValue(), day.getValue() + 1,
                        hour == null ? 0 : hour.getValue(), minute == null ? 0 : minute.getValue(), 0);
                frame.dismiss();
                if (listener != null) {
                    listener.onTimeSelect(selected.getTime(), v);
                }
            }
        });
        frame.show();
    }

    public void dismiss() {
        frame.dismiss();
    }

    public boolean isShowing() {
        return frame.isShowing();
    }

    private static int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static String[] numbers(int from, int to) {
        String[] texts = new String[to - from + 1];
        for (int i = 0; i < texts.length; i++) {
            int n = from + i;
            texts[i] = n < 10 ? "0" + n : String.valueOf(n);
        }
        return texts;
    }
}
