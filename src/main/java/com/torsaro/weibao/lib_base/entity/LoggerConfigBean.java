/*
 * Mutable settings holder: an int for where output goes and one switch per log level from verbose
 * to assert. Every level starts on and outputPlace starts at 0, so a bean on which no setter was
 * called enables all levels at place 0.
 */
package com.torsaro.weibao.lib_base.entity;

/**
 * The logger settings: where logs go (0 the Android log, 1 a CSV file) and which levels are
 * logged.
 */
public class LoggerConfigBean {
    /**
     * No range is enforced; any int is stored as given and readers decide what an unknown value
     * means.
     */
    private int outputPlace;
    /**
     * The six flags are independent: turning one level off, such as verbose, leaves the others as
     * they were.
     */
    private boolean outputVerbose = true;
    private boolean outputDebug = true;
    private boolean outputInfo = true;
    private boolean outputWarn = true;
    private boolean outputError = true;
    private boolean outputAssert = true;

    public int getOutputPlace() {
        return outputPlace;
    }

    public void setOutputPlace(int outputPlace) {
        this.outputPlace = outputPlace;
    }

    public boolean isOutputVerbose() {
        return outputVerbose;
    }

    public void setOutputVerbose(boolean outputVerbose) {
        this.outputVerbose = outputVerbose;
    }

    public boolean isOutputDebug() {
        return outputDebug;
    }

    public void setOutputDebug(boolean outputDebug) {
        this.outputDebug = outputDebug;
    }

    public boolean isOutputInfo() {
        return outputInfo;
    }

    public void setOutputInfo(boolean outputInfo) {
        this.outputInfo = outputInfo;
    }

    public boolean isOutputWarn() {
        return outputWarn;
    }

    public void setOutputWarn(boolean outputWarn) {
        this.outputWarn = outputWarn;
    }

    public boolean isOutputError() {
        return outputError;
    }

    public void setOutputError(boolean outputError) {
        this.outputError = outputError;
    }

    public boolean isOutputAssert() {
        return outputAssert;
    }

    public void setOutputAssert(boolean outputAssert) {
        this.outputAssert = outputAssert;
    }
}
