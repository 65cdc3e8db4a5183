/*
 * Supplies the house security use cases by handing each getter off to a static factory of its
 * implementation, and keeps no state of its own. Eight getters go through getInstance, while the
 * alarm record and zone detail getters go through create.
 */
package com.tuya.smart.community.house.security.domain;

import com.tuya.smart.community.house.security.domain.api.AbsHouseSecurityUseCaseApi;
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

import unnamed.HouseSecurityAlarmRecordUseCaseImpl;
import unnamed.HouseSecurityDefanceZoneEditUseCaseImpl;
import unnamed.HouseSecurityDefenceDeviceUseCaseImpl;
import unnamed.HouseSecurityDefenceOrUndoUseCaseImpl;
import unnamed.HouseSecurityDefenceZoneDetailUseCaseImpl;
import unnamed.HouseSecurityDeleteAlarmRecordUseCaseImpl;
import unnamed.HouseSecurityHomeUseCaseImpl;
import unnamed.HouseSecurityIgnoreAlarmUseCaseImpl;
import unnamed.SecurityDivideSettingUseCaseImpl;
import unnamed.SecurityModeSettingUseCaseImpl;

/**
 * Gives access to every house security use case. Each getter returns a new use case from
 * getInstance or create, since a released use case stays ended.
 */
public class HouseSecurityUseCaseApiImpl extends AbsHouseSecurityUseCaseApi {
    /**
     * Nothing is cached in this class, so whether repeated calls share one object is decided by
     * the implementation's getInstance.
     */
    @Override
    public IHouseSecurityHomeUseCase getHomeUseCase() {
        return HouseSecurityHomeUseCaseImpl.getInstance();
    }

    @Override
    public ISecurityDivideSettingUseCase getDivideSettingUseCase() {
        return SecurityDivideSettingUseCaseImpl.getInstance();
    }

    @Override
    public ISecurityModeSettingUseCase getModeSettingUseCase() {
        return SecurityModeSettingUseCaseImpl.getInstance();
    }

    /**
     * Alarm records use create instead of getInstance, and so does the zone detail getter further
     * down.
     */
    @Override
    public IHouseSecurityAlarmRecordUseCase getAlarmRecordUseCase() {
        return HouseSecurityAlarmRecordUseCaseImpl.create();
    }

    @Override
    public IHouseSecurityDeleteAlarmRecordUseCase getDeleteAlarmRecordUseCase() {
        // Deleting alarm records goes through a use case separate from the one that reads them,
        // and it is obtained by getInstance rather than create.
        return HouseSecurityDeleteAlarmRecordUseCaseImpl.getInstance();
    }

    @Override
    public IHouseSecurityDefenceOrUndoUseCase getDefenceOrUndoUseCase() {
        return HouseSecurityDefenceOrUndoUseCaseImpl.getInstance();
    }

    @Override
    public IHouseSecurityIgnoreAlarmUseCase getIgnoreAlarmUseCase() {
        return HouseSecurityIgnoreAlarmUseCaseImpl.getInstance();
    }

    @Override
    public IHouseSecurityDefanceZoneEditUseCase getDefanceZoneEditUseCase() {
        return HouseSecurityDefanceZoneEditUseCaseImpl.getInstance();
    }

    @Override
    public IHouseSecurityDefanceZoneDetailUseCase getDefanceZoneDetailUseCase() {
        // Zone editing and zone detail come from different factories: the editing getter above
        // uses getInstance, while this one uses create.
        return HouseSecurityDefenceZoneDetailUseCaseImpl.create();
    }

    @Override
    public IHouseSecurityDefenceDeviceUseCase getDefenceDeviceUseCase() {
        return HouseSecurityDefenceDeviceUseCaseImpl.getInstance();
    }

}
