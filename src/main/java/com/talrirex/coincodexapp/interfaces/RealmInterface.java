/*
 * Opens and closes Realm database instances for the app. The constructor initializes Realm, builds
 * one named configuration, makes it the process default and opens a first instance kept for
 * getRealm. getRealmInThread opens further instances from that default, so it must run only after
 * the constructor. Each of those instances should be passed to closeRealmInThread, which settles
 * any open transaction before closing.
 */
package com.talrirex.coincodexapp.interfaces;

import android.content.Context;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.models.RealmInfo;
import com.talrirex.coincodexapp.utilities.Constants;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;

public class RealmInterface {
    private Context context;
    private Realm realm;
    public RealmConfiguration config;
    public HashMap<Realm, RealmInfo> realmsInThread = new HashMap<>();

    public RealmInterface(Context context) {
        this.context = context;
        // Realm.init must run before the configuration is built or any instance is opened.
        Realm.init(context);
        config = new RealmConfiguration.Builder()
                .name(context.getResources().getString(R.string.realm_database_name))
                .schemaVersion(28)
                .deleteRealmIfMigrationNeeded()
                .build();
        if(Constants.SHOW_LOGS){
            LogInterface.INSTANCE.writeLog("Realm config version", config.getSchemaVersion() + "");
        }
        Realm.setDefaultConfiguration(config);
        // Realm instances are confined to the thread that opens them, so this one serves only
        // callers on the constructing thread.
        realm = Realm.getInstance(config);
    }

    public Realm getRealm() {
        return realm;
    }


    public Realm getRealmInThread(String functionName) {
        Long start0 = System.currentTimeMillis();
        Realm myRealm = null;
        try {
            // If opening fails, the exception is only printed and null is returned, so callers
            // must check the result.
            myRealm = Realm.getDefaultInstance();
        } catch (Exception e) {
            e.printStackTrace();
            if (Constants.SHOW_LOGS)
                LogInterface.INSTANCE.writeLog("Api REALM", "ERROR");
        } finally {
            // Log the elapsed seconds when opening took longer than one second
            if (start0 + 1000 < System.currentTimeMillis() && Constants.SHOW_LOGS) {
                // Integer division truncates, so an open taking 2500 ms logs 2.
                LogInterface.INSTANCE.writeLog("Api REALM", "------------------------------\n" + ((System.currentTimeMillis() - start0) / 1000) + "\n------------------------------");
            }
        }
        return myRealm;
    }

    public void closeRealmInThread(Realm realm) {
        closeRealmInThread(realm, true);
    }

    // Commits or cancels a pending transaction, then always closes the instance
    public void closeRealmInThread(Realm realm, Boolean commit) {
        try {
            // A null or closed instance, or one with no open transaction, goes straight to close.
            if (realm != null && realm.isInTransaction() && !realm.isClosed()) {
                if(commit){
                    realm.commitTransaction();
                }else{
                    realm.cancelTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
