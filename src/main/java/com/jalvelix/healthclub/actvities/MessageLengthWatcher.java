/*
 * Watches the report message box. After each edit it moves the cursor to the end and enables the
 * send button only while text is present. If the text grows past the activity's maxRecordSeconds
 * it trims it back and shows a toast.
 */
package com.jalvelix.healthclub.actvities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * 消息长度监听器
 */
class MessageLengthWatcher implements TextWatcher {
    final ReportActivity activity;
    private int count;
    int selectionEnd;

    MessageLengthWatcher(ReportActivity activity) {
        this.activity = activity;
        this.count = 0;
        this.selectionEnd = 0;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.count = before + count;
        String text = this.activity.message.getText().toString();
        if (!text.equals(text)) {
            this.activity.message.setText(text);
        }
        this.activity.message.setSelection(this.activity.message.length());
        // count ends up as the full text length, replacing the before+count value set above;
        // afterTextChanged compares this length with the limit.
        this.count = this.activity.message.length();
        this.activity.btnSure.setEnabled(this.count > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.count > this.activity.maxRecordSeconds) {
            this.selectionEnd = this.activity.message.getSelectionEnd();
            // Deletes from the limit up to the cursor, which onTextChanged placed at the end. For
            // example, with a limit of 60 and 62 characters typed, characters 60 and 61 are
            // removed.
            editable.delete(this.activity.maxRecordSeconds, this.selectionEnd);
            Toast.makeText(this.activity, "最多输入60个字", Toast.LENGTH_SHORT).show();
        }
    }
}
