// Stand-in for Catnip's Pair: called members only.
package net.createmod.catnip.data;

public record Pair<F, S>(F first, S second) {
    public static <F, S> Pair<F, S> of(F first, S second) {
        return new Pair<>(first, second);
    }
}
