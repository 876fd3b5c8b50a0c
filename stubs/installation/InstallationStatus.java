// Stand-in for Firebase Installations' registration status (not served here); the persisted file stores the ordinal.
package installation;

public enum InstallationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
