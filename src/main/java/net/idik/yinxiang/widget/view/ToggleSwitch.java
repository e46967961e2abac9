/*
 * Builds its children from a list of labels and keeps one index as the checked label, which is
 * drawn with inverted colours. setLabels and clicks both go through setCheckedTogglePosition,
 * which repaints every child from that index; the view is its own click listener for all of its
 * labels.
 */
package net.idik.yinxiang.widget.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.idik.yinxiang.R;

/**
 * A row of labels of which one is checked. Tapping another label checks it and tells the
 * listener; setCheckedTogglePosition checks one without telling it.
 */
public class ToggleSwitch extends LinearLayout implements View.OnClickListener {

    /**
     * -1 matches no child index, so no label is checked until a position is set.
     */
    private int checkedPosition = -1;

    private OnToggleSwitchChangeListener onToggleSwitchChangeListener;

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setLabels(ArrayList<String> labels) {
        removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.toggle_switch_padding);
        for (String label : labels) {
            TextView textView = new TextView(getContext());
            textView.setText(label);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(this);
            // Zero width with weight 1 splits the row evenly between the labels.
            addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Reapplies the kept index to the new labels; an index past the new count leaves none
        // checked.
        setCheckedTogglePosition(checkedPosition);
    }

    public void setCheckedTogglePosition(int position) {
        checkedPosition = position;
        int checkedColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int uncheckedColor = ContextCompat.getColor(getContext(), R.color.white);
        for (int i = 0; i < getChildCount(); i++) {
            // Casts each child to TextView, so only labels added by setLabels may be children.
            TextView textView = (TextView) getChildAt(i);
            textView.setSelected(i == position);
            textView.setBackgroundColor(i == position ? checkedColor : uncheckedColor);
            // The checked label gets a primary background with white text, and the others get the
            // reverse.
            textView.setTextColor(i == position ? uncheckedColor : checkedColor);
        }
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener onToggleSwitchChangeListener) {
        this.onToggleSwitchChangeListener = onToggleSwitchChangeListener;
    }

    @Override
    public void onClick(View v) {
        // The child index is the label's position in the list given to setLabels.
        int position = indexOfChild(v);
        // Tapping the label that is already checked neither repaints nor calls the listener.
        if (position != checkedPosition) {
            setCheckedTogglePosition(position);
            if (onToggleSwitchChangeListener != null) {
                onToggleSwitchChangeListener.onToggleSwitchChanged(position);
            }
        }
    }

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChanged(int position);
    }
}
