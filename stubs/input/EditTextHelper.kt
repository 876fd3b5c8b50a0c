// Stand-in for the emoji text helper role of an edit text; not served here under this shape.
package input

interface EditTextHelper
