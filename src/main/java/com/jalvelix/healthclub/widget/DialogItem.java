/*
 * Holder for one action sheet entry: its title, its ThemeColor, its IndexCallback and the owning
 * sheet.
 */
package com.jalvelix.healthclub.widget;

public class DialogItem {
    final ActionSheetDialog dialogHolder;
    String title;
    ThemeColor theme;
    IndexCallback callback;

    public DialogItem(ActionSheetDialog dialogHolder, String title, ThemeColor theme, IndexCallback callback) {
        this.dialogHolder = dialogHolder;
        this.title = title;
        this.theme = theme;
        this.callback = callback;
    }
}
