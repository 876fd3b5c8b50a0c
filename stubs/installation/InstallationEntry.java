// Stand-in for Firebase Installations' persisted installation (not served here).
package installation;

/**
 * Entries compare by identity here, while the library's entry, a generated value class, compares
 * two entries by their fields.
 */
public class InstallationEntry {
    public static final InstallationEntry defaultValue = new InstallationEntry(null, InstallationStatus.ATTEMPT_MIGRATION, null, null, 0L, 0L, null);

    public final String fid;
    public final InstallationStatus status;
    public final String authToken;
    public final String refreshToken;
    public final long tokenCreationEpochInSecs;
    public final long expiresInSecs;
    public final String fisError;

    public InstallationEntry(String fid, InstallationStatus status, String authToken, String refreshToken,
            long tokenCreationEpochInSecs, long expiresInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.expiresInSecs = expiresInSecs;
        this.fisError = fisError;
    }
}
