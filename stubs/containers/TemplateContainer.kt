// Stand-in for the layout library's template container; not served here.
package containers

class TemplateContainer(templates: Map<String, templates.Template>)
