package remote

/**
 * A client of the secondary backend whose base URL NetworkModule.createSecondaryClient names.
 */
interface RemoteClient
