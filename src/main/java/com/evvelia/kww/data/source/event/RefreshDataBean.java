package com.evvelia.kww.data.source.event;

/**
 * Asks lists to reload from their first page. position names the tab that should reload; a
 * vehicle picked in the vehicle list comes with its id, brand, series and name.
 */
public class RefreshDataBean {

    private int position;
    private int type;
    private String vehicleId;
    private String brand;
    private String model;
    private String vehicleName;

    public RefreshDataBean(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public RefreshDataBean(String vehicleId, String brand, String model, String vehicleName) {
        this.vehicleId = vehicleId;
        this.brand = brand;
        this.model = model;
        this.vehicleName = vehicleName;
    }

    public int getPosition() {
        return position;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getVehicleName() {
        return vehicleName;
    }
}
