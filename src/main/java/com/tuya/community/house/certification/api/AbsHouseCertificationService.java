/*
 * Declares the two house operations that implementations must provide: opening the certification
 * page and opening the add-house flow.
 */
package com.tuya.community.house.certification.api;

import android.content.Context;

import unnamed.AbsFamilyServiceBase;

public abstract class AbsHouseCertificationService extends AbsFamilyServiceBase {
    public abstract void openCertificationPage(Context context);

    public abstract void openAddHouse(Context context);
}
