/*
 * Latitude and longitude go straight into an owned LocationBean, which getLocation returns. The
 * country, province, city and address are kept only in this event's own fields and are not copied
 * into that bean.
 */
package unnamed;

import com.tuyasmart.stencil.bean.location.LocationBean;

/**
 * Posted on the event bus when a new device location is known; listeners read it as a
 * LocationBean.
 */
public class LocationEvent {
    /**
     * Final and created with the event, so getLocation never returns null and returns the same
     * bean every time.
     */
    private final LocationBean location = new LocationBean();
    private String countryName;
    private String provinceName;
    private String cityName;
    private String address;

    public LocationBean getLocation() {
        return location;
    }

    public void setLatitude(Double latitude) {
        location.setLat(latitude);
    }

    public void setLongitude(Double longitude) {
        location.setLon(longitude);
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
