// Stand-in for the layout library's template container; not served here.
package containers

class TemplateContainer(@JvmField val templates: Map<String, templates.Template>)
