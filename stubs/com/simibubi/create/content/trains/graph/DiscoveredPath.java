// Stand-in for Create's DiscoveredPath: a path found for a train.
package com.simibubi.create.content.trains.graph;

public class DiscoveredPath {
}
