// Stand-in for Create's Carriage: called members only.
package com.simibubi.create.content.trains.entity;

public class Carriage {
    public Train train;

    public Carriage(Train train) {
        this.train = train;
    }
}
