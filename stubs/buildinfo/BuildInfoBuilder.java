// Stand-in for Crashlytics' build-id info builder (library name, arch, build id) (not served here).
package buildinfo;

public class BuildInfoBuilder {
    public String libraryName;
    public String arch;
    public String buildId;

    /** The built value is the builder itself here. */
    public Object build() {
        return this;
    }
}
