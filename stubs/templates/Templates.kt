// Stand-in for the layout library's templates, their container, provider and logger; not served here.
package templates

class Template(type: String)

interface SimpleLogger
