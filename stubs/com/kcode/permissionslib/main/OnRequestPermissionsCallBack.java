// Stand-in for the permission library com.kcode.permissionslib, which no registry serves.
package com.kcode.permissionslib.main;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission);
}
