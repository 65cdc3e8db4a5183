package com.tuya.smart.community.house.security.domain.usecase;

/**
 * Marker of the house security use cases handed out by AbsHouseSecurityUseCaseApi.
 */
public interface BaseUseCase {
}
