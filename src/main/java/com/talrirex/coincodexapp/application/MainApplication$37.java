package com.talrirex.coincodexapp.application;

// Owner of MainApplicationClosure37x1 and x2, the ok and fail callbacks of MainApplication's internal coin load:
// both reach the application through it. Its name is the one those two files use (that of an anonymous class
// of MainApplication); javac numbers MainApplication's own anonymous classes around a name already taken.
final class MainApplication$37 {
    final MainApplication mainApplication;

    MainApplication$37(MainApplication mainApplication) {
        this.mainApplication = mainApplication;
    }
}
