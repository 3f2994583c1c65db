// Stand-in for Electro-Energetics' TrainPantographEntry: called members only.
package com.george_vi.electroenergetics.content.railway_electrification.pantograph;

public class TrainPantographEntry {
    public final boolean facingForward;

    public TrainPantographEntry(boolean facingForward) {
        this.facingForward = facingForward;
    }
}
