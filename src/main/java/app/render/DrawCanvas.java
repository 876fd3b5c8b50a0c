package app.render;

/** The frame a render element is drawn at; a static element draws the same at every frame. */
public class DrawCanvas {
}
