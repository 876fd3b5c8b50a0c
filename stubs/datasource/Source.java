// Stand-in for the media player's data source (its source is not in the build).
package datasource;

public interface Source {
}
