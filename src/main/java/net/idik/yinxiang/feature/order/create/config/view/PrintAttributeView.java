/*
 * Renders one print attribute as a row: a name label plus one input chosen by the attribute's
 * type. Radio attributes get a toggle of value labels, number and string attributes get an
 * EditText, and checkbox attributes get an empty container. The constructor inflates and binds the
 * layout, builds the input with setupViews, then fills it from the model with updateValueView.
 * User input is written straight into the attribute's PrintValue objects and reported through the
 * listener. The owner later calls refreshVisibility, which shows or hides the row by the
 * attribute's active flag and fills the input again from the model.
 */
package net.idik.yinxiang.feature.order.create.config.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import net.idik.yinxiang.R;
import net.idik.yinxiang.data.entity.PrintAttribute;
import net.idik.yinxiang.data.entity.PrintValue;
import net.idik.yinxiang.utils.toast.T;
import net.idik.yinxiang.widget.view.ToggleSwitch;

public class PrintAttributeView extends FrameLayout {

    /**
     * Model object shared with the owner; edits in this row change its values in place rather than
     * a copy.
     */
    PrintAttribute attribute;
    @Bind(R.id.textViewName) TextView textViewName;

    @Bind(R.id.toggleSwitch) ToggleSwitch toggleSwitch;

    @Bind(R.id.containerStr) View containerStr;
    @Bind(R.id.editStr) EditText editStr;

    @Bind(R.id.containerNumber) View containerNumber;
    @Bind(R.id.editNumber) EditText editNumber;

    @Bind(R.id.containerCheckbox) View containerCheckbox;

    @Bind(R.id.flowLayout) TagFlowLayout flowLayout;

    private OnAttributeValueChangeListener valueChangeListener;

    // Set after the user edited a text field, so the following refresh does not overwrite the input.
    boolean suppressUpdate = false;

    public PrintAttributeView(Context context, PrintAttribute attribute, OnAttributeValueChangeListener valueChangeListener) {
        super(context);

        // Passing this as the root attaches the layout to this view, and ButterKnife.bind must
        // follow so the bound ids exist.
        inflate(context, R.layout.view_config_item, this);
        ButterKnife.bind(this);
        this.attribute = attribute;
        this.valueChangeListener = valueChangeListener;
        // setupViews runs first, so the text watchers are already attached when updateValueView
        // writes the initial text.
        setupViews();
        updateValueView();
    }

    /**
     * An unknown type code updates nothing.
     */
    private void updateValueView() {
        switch (attribute.getType()) {
            case PrintAttribute.ATTRIBUTE_TYPE_RADIO:
                selectActiveToggle();
                break;
            case PrintAttribute.ATTRIBUTE_TYPE_NUMBER:
                refreshNumberValue();
                break;
            case PrintAttribute.ATTRIBUTE_TYPE_CHECKBOX:
                refreshCheckboxValue();
                break;
            case PrintAttribute.ATTRIBUTE_TYPE_STR:
                refreshStrValue();
                break;
        }
    }

    private void refreshStrValue() {
        // The flag is consumed by one refresh: that call only clears it and returns, so the
        // following refreshes write the field again.
        if (suppressUpdate) {
            suppressUpdate = false;
            return;
        }
        PrintValue activeValue = attribute.getActiveValue();
        if (activeValue != null) {
            // setText fires the watcher again; when the active value is the first value, the text
            // equals the stored one and no change is reported.
            editStr.setText(activeValue.getValue());
        }
    }

    private void refreshNumberValue() {

        if (suppressUpdate) {
            suppressUpdate = false;
            return;
        }
        PrintValue activeValue = attribute.getActiveValue();
        if (activeValue != null) {
            editNumber.setText(activeValue.getValue());
        }
    }

    private void refreshCheckboxValue() {
    }

    private void selectActiveToggle() {
        PrintValue activeValue = attribute.getActiveValue();
        if (activeValue != null) {
            // The value's position in the attribute's list matches the toggle position, because
            // setupToggle adds the labels in list order.
            int i = attribute.indexOfValue(activeValue.getId());
            toggleSwitch.setCheckedTogglePosition(i);
        }
    }

    private void setupViews() {
        textViewName.setText(attribute.getName());

        // All four inputs are hidden first so only the one for this type becomes visible; an
        // unknown type leaves just the name shown.
        toggleSwitch.setVisibility(View.GONE);
        containerNumber.setVisibility(View.GONE);
        containerStr.setVisibility(GONE);
        containerCheckbox.setVisibility(GONE);

        switch (attribute.getType()) {
            case PrintAttribute.ATTRIBUTE_TYPE_NUMBER: {
                setupNumberInput();
                break;
            }
            case PrintAttribute.ATTRIBUTE_TYPE_STR: {
                setupStrInput();
                break;
            }

            case PrintAttribute.ATTRIBUTE_TYPE_CHECKBOX: {
                setupCheckboxView();
                break;
            }

            case PrintAttribute.ATTRIBUTE_TYPE_RADIO: {
                setupToggle();
                break;
            }
        }
    }

    private void setupStrInput() {
        containerStr.setVisibility(View.VISIBLE);
        editStr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // String and number attributes keep their text in the first value; an empty values
                // list makes get(0) throw.
                PrintValue printValue = attribute.getValues().get(0);
                // The equality check stops an echo when refreshStrValue writes the stored text
                // back into the field.
                if (!s.toString().equals(printValue.getValue())) {
                    printValue.setValue(s.toString());
                    notifyValueChanged();
                    // Set after notifyValueChanged returns, so it applies to the next refresh
                    // after the listener call.
                    suppressUpdate = true;
                }
            }
        });
    }

    private void setupNumberInput() {
        containerNumber.setVisibility(View.VISIBLE);
        editNumber.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Parses the whole field text. Empty or non-integer text throws and is caught
                    // below, showing the same snackbar. For example, "0" or "-3" shows the
                    // snackbar and stores nothing, while "12" is stored as the string "12".
                    int num = Integer.parseInt(editNumber.getText().toString());
                    if (num <= 0) {
                        // getContext must be an Activity for this cast to succeed.
                        T.showSnackbar((Activity) getContext(), R.string.text_valid_number);
                        return;
                    }
                    PrintValue printValue = attribute.getValues().get(0);
                    if (!s.toString().equals(printValue.getValue())) {
                        printValue.setValue(s.toString());
                        notifyValueChanged();
                        suppressUpdate = true;
                    }
                } catch (Exception e) {
                    T.showSnackbar((Activity) getContext(), R.string.text_valid_number);
                }
            }
        });
    }

    private void setupCheckboxView() {
    }

    private void setupToggle() {
        toggleSwitch.setVisibility(View.VISIBLE);
        final ArrayList<String> tabs = new ArrayList<>();
        // Labels follow the values list order, so toggle position i stands for getValues().get(i).
        for (int i = 0; i < attribute.getValues().size(); i++) {
            tabs.add(attribute.getValues().get(i).getValue());
        }
        toggleSwitch.setLabels(tabs);
        toggleSwitch.setVisibility(View.VISIBLE);

        toggleSwitch.setOnToggleSwitchChangeListener(new ToggleSwitch.OnToggleSwitchChangeListener() {
            @Override
            public void onToggleSwitchChanged(int i) {
                // Keeps at most one active value. For example, with values A, B, C and B active,
                // choosing position 2 clears B, activates C and notifies the listener.
                PrintValue activeValue = attribute.getActiveValue();
                if (activeValue != null) {
                    activeValue.setActive(false);
                }
                PrintValue printValue = attribute.getValues().get(i);
                printValue.setActive(true);
                notifyValueChanged();
            }
        });
    }

    /**
     * A null listener is allowed; the change is then only kept in the model.
     */
    final void notifyValueChanged() {
        if (valueChangeListener != null) {
            valueChangeListener.onAttributeValueChanged(attribute);
        }
    }

    public void refreshVisibility() {
        // GONE also removes the row's space in the layout; the input values are refreshed even
        // when the row is hidden.
        setVisibility(attribute.isActive() ? View.VISIBLE : View.GONE);
        this.updateValueView();
    }

    /**
     * Called with the attribute whose value the user changed in this row.
     */
    public interface OnAttributeValueChangeListener {
        void onAttributeValueChanged(PrintAttribute attribute);
    }

}
