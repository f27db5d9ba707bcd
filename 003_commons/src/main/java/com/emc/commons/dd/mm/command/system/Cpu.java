/*
 * Immutable record of one processor's model, stepping, speed, core count and hyperthreading flag.
 * The constructor sets each value once, and the getters read them back. toString renders every
 * value in one bracketed, comma-separated line and quotes only the model.
 */
package com.emc.commons.dd.mm.command.system;

public class Cpu {

    private final String model;
    private final int stepping;
    private final int speed;
    private final int cores;
    private final boolean hyperthreading;

    public String getModel() {
        return model;
    }

    public int getStepping() {
        return stepping;
    }

    public int getSpeed() {
        return speed;
    }

    public int getCores() {
        return cores;
    }

    public boolean isHyperthreading() {
        return hyperthreading;
    }

    @Override
    public String toString() {
        // Uses the runtime class's simple name, so a subclass would print its own name; a null
        // model prints as model='null'.
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
        sb.append("model='").append(getModel()).append('\'');
        sb.append(", stepping=").append(getStepping());
        sb.append(", speed=").append(getSpeed());
        sb.append(", cores=").append(getCores());
        sb.append(", hyperthreading=").append(isHyperthreading());
        sb.append(" ]");
        return sb.toString();
    }

    public Cpu(String model, int stepping, int speed, int cores, boolean hyperthreading) {
        this.model = model;
        this.stepping = stepping;
        this.speed = speed;
        this.cores = cores;
        this.hyperthreading = hyperthreading;
    }

}
