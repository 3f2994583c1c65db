// Stand-in for Create's Train: called members only.
package com.simibubi.create.content.trains.entity;

import java.util.UUID;

public class Train {
    public final UUID id = UUID.randomUUID();
    public double speed;
}
