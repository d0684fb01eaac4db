/*
 * Event object pairing a string with an int kind, where createText uses type 0 and createLink uses
 * type 1, and direct construction accepts any other value.
 */
package com.jalvelix.healthclub.event;

public class TypedText {

    public int type;

    public String text;

    public TypedText(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public static TypedText createText(String text) {
        return new TypedText(0, text);
    }

    public static TypedText createLink(String text) {
        return new TypedText(1, text);
    }

}
