/*
 * Empty interface with no methods; implementors take on no contract.
 */
package com.tuya.comm.service.view;

public interface ICommMobileView {
}
