// Stand-in for the layout library's template lookup; not served here.
package provider

interface TemplateProvider {
    fun get(templateId: String): templates.Template?
}
