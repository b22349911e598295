/*
 * Holds a list of VrImage and, unlike its neighbours, does not extend BaseEntity.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetVrImageResult {

    public List<VrImage> vrImages;

    
}
