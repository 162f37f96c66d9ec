// Stand-in for the Android-PickerView library (not served by any registry here): a bottom dialog with one
// to three linked option columns (NumberPickers); the submit button reports the chosen indices.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final OnOptionsSelectListener listener;
        private final PickerFrame frame;
        private int option1;
        private int option2;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.listener = listener;
            this.frame = new PickerFrame(context);
        }

        public Builder setTitleText(String text) {
            frame.titleText = text;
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

        /** Text size of the submit and cancel buttons, in sp. */
        public Builder setSubCalSize(int size) {
            frame.buttonSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            frame.contentSize = size;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            frame.textColorCenter = color;
            return this;
        }

        /** NumberPicker draws its own dividers; the colour is not applied. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** NumberPicker spaces its rows itself; the multiplier is not applied. */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final PickerFrame frame;
    private final OnOptionsSelectListener listener;
    private int selected1;
    private int selected2;
    private int selected3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    private OptionsPickerView(Builder builder) {
        frame = builder.frame;
        listener = builder.listener;
        selected1 = builder.option1;
        selected2 = builder.option2;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void show() {
        frame.create();
        final NumberPicker column1 = frame.addColumn(null);
        final NumberPicker column2 = items2 != null ? frame.addColumn(null) : null;
        final NumberPicker column3 = items3 != null ? frame.addColumn(null) : null;
        frame.fill(column1, texts(items1), selected1);
        if (column2 != null) {
            frame.fill(column2, texts(child(items2, column1.getValue())), selected2);
        }
        if (column3 != null) {
            frame.fill(column3, texts(child(child(items3, column1.getValue()), value(column2))), selected3);
        }
        column1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (column2 != null) {
                    frame.fill(column2, texts(child(items2, newVal)), 0);
                }
                if (column3 != null) {
                    frame.fill(column3, texts(child(child(items3, newVal), value(column2))), 0);
                }
            }
        });
        if (column2 != null && column3 != null) {
            column2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    frame.fill(column3, texts(child(child(items3, column1.getValue()), newVal)), 0);
                }
            });
        }
        frame.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected1 = column1.getValue();
                selected2 = value(column2);
                selected3 = value(column3);
                frame.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(selected1, selected2, selected3, v);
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

    private static int value(NumberPicker picker) {
        return picker == null ? 0 : picker.getValue();
    }

    private static <E> List<E> child(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size()) {
            return null;
        }
        return lists.get(index);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            if (item instanceof IPickerViewData) {
                texts[i] = ((IPickerViewData) item).getPickerViewText();
            } else {
                texts[i] = String.valueOf(item);
            }
            if (texts[i] == null) {
                texts[i] = "";
            }
        }
        return texts;
    }
}
