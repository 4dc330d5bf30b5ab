/*
 * Serializable country or region record holding the name, shortTerm, tel and en strings.
 */
package com.garvivan.forum.entity.mine;

import java.io.Serializable;

public class WorldStateBean implements Serializable {
    public String name;
    public String shortTerm;
    public String tel;
    public String en;
}
