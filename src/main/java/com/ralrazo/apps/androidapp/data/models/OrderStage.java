/*
 * Describes one order stage of a sales unit, with its name, type, active flag, creation time and
 * entry value. It is Serializable, so the whole object can be passed between components.
 */
package com.ralrazo.apps.androidapp.data.models;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OrderStage implements Serializable {

    /**
     * Lists the kinds of stage. The class itself holds the type as an int and a string and does
     * not refer to this enum.
     */
    public enum Type{
        INITIATION,
        APPROVAL,
        ORDER,
        DISPATCH,
        DELIVERY,
        PARTIAL_DELIVERY,
        PAYMENT,
        PARTIAL_PAYMENT
    }

    private Long id;
    private String name;
    private int type;
    private String orderStageType;
    private boolean active;
    private int salesUnitId;
    private String createdAt;
    private int entry;

    @Override
    public String toString() {
        return "OrderStage{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", orderStageType='" + orderStageType + '\'' +
                ", active=" + active +
                ", salesUnitId=" + salesUnitId +
                ", createdAt='" + createdAt + '\'' +
                ", entry=" + entry +
                '}';
    }
}
