/*
 * Declares the abstract entry point for the house-security domain. Callers get each of the ten use
 * cases through a getter, and a concrete subclass decides which implementation to return. Every
 * getter returns an interface type, so callers depend only on those contracts.
 */
package com.tuya.smart.community.house.security.domain.api;

import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityAlarmRecordUseCase;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefanceZoneDetailUseCase;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefanceZoneEditUseCase;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefenceDeviceUseCase;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefenceOrUndoUseCase;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDeleteAlarmRecordUseCase;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityHomeUseCase;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityIgnoreAlarmUseCase;
import com.tuya.smart.community.house.security.domain.usecase.ISecurityDivideSettingUseCase;
import com.tuya.smart.community.house.security.domain.usecase.ISecurityModeSettingUseCase;

import unnamed.AbsFamilyServiceBase;

/**
 * Extends AbsFamilyServiceBase and adds no fields or concrete methods. Each getter must be
 * implemented by a subclass before it can be instantiated.
 */
public abstract class AbsHouseSecurityUseCaseApi extends AbsFamilyServiceBase {
    public abstract IHouseSecurityHomeUseCase getHomeUseCase();

    public abstract ISecurityDivideSettingUseCase getDivideSettingUseCase();

    public abstract ISecurityModeSettingUseCase getModeSettingUseCase();

    public abstract IHouseSecurityAlarmRecordUseCase getAlarmRecordUseCase();

    public abstract IHouseSecurityDeleteAlarmRecordUseCase getDeleteAlarmRecordUseCase();

    public abstract IHouseSecurityDefenceOrUndoUseCase getDefenceOrUndoUseCase();

    public abstract IHouseSecurityIgnoreAlarmUseCase getIgnoreAlarmUseCase();

    public abstract IHouseSecurityDefanceZoneEditUseCase getDefanceZoneEditUseCase();

    public abstract IHouseSecurityDefanceZoneDetailUseCase getDefanceZoneDetailUseCase();

    /**
     * The returned IHouseSecurityDefenceDeviceUseCase declares no release method, unlike the other
     * use cases shown here, so callers cannot release it through this interface.
     */
    public abstract IHouseSecurityDefenceDeviceUseCase getDefenceDeviceUseCase();
}
