package net.shelmarow.combat_evolution.execution;

/** Stand-in for Combat Evolution's execution types. */
public class ExecutionTypeManager {
    public record Type(String name) {
    }
}
