/*
 * Describes one damage record: its id, a type and description, the date it was placed, and the
 * sales unit it concerns. Every field is a nullable boxed number or String, set only through
 * setters with no validation. The date stays as unparsed text.
 */
package com.ralrazo.apps.androidapp.data.dto;

public class ProductDamagesDto {

    private Integer id;
    private String damageType;
    private String damageDescription;
    /**
     * salesunitId and salesUnit are independent fields; setting one does not update the other, so
     * the two can disagree.
     */
    private Integer salesunitId;
    private String datePlaced;
    private String salesUnit;

    public String getSalesUnit() {
        return salesUnit;
    }

    public void setSalesUnit(String salesUnit) {
        this.salesUnit = salesUnit;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDamageType() {
        return damageType;
    }

    public void setDamageType(String damageType) {
        this.damageType = damageType;
    }

    public String getDamageDescription() {
        return damageDescription;
    }

    public void setDamageDescription(String damageDescription) {
        this.damageDescription = damageDescription;
    }

    public Integer getSalesunitId() {
        return salesunitId;
    }

    public void setSalesunitId(Integer salesunitId) {
        this.salesunitId = salesunitId;
    }

    public String getDatePlaced() {
        return datePlaced;
    }

    public void setDatePlaced(String datePlaced) {
        this.datePlaced = datePlaced;
    }
}
