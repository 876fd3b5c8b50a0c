/*
 * TextNodeBase variant that holds one TextData, set at construction.
 */
package app.media.dispatch;

public final class TextNode2 extends TextNodeBase {

public final TextData data;

public TextNode2(TextData data) {
super();
this.data = data;
}

}
