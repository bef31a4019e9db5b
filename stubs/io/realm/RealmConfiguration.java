// Stand-in for Realm's io.realm.RealmConfiguration (Realm's engine can't run here): names the in-memory store
// (a path under the app's files directory, as Realm's file would be) and its schema version.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final String path;
    private final long schemaVersion;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        path = builder.directory == null ? builder.name : new File(builder.directory, builder.name).getAbsolutePath();
        schemaVersion = builder.schemaVersion;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public String getPath() {
        return path;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public static class Builder {

        private final File directory = Realm.filesDir;
        private String name = "default.realm";
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        /**
         * Any name is taken here, while Realm's Builder rejects a null or empty name with
         * IllegalArgumentException.
         */
        public Builder name(String filename) {
            name = filename;
            return this;
        }

        /**
         * Realm rejects a negative version, while this stub keeps it.
         */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
