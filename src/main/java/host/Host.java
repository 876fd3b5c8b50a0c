package host;

/** The host an ObserverRegistry serves; the registry keeps it and reads nothing from it. */
public interface Host {
}
