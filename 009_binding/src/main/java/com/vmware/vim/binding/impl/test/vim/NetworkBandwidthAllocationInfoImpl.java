/*
 * Extends ResourceAllocationInfoImpl with four more references: a switch reference, a port object,
 * and inbound and outbound traffic shaping policies. The full constructor forwards the first five
 * allocation values to the superclass constructor in the same order and then stores the four new
 * values. Setters keep whatever references they are given. toString prints each of the four only
 * as class name and hex hash code, or null, and then appends the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim;

import com.vmware.vim.binding.test.vim.NetworkBandwidthAllocationInfo;
import com.vmware.vim.binding.test.vim.SharesInfo;
import com.vmware.vim.binding.test.vim.dvs.DistributedVirtualPort;
import com.vmware.vim.binding.test.vim.host.NetworkPolicy;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

/**
 * Resource allocation for network bandwidth, together with the distributed
 * virtual switch, port and traffic shaping policies it applies to.
 *
**/
public class NetworkBandwidthAllocationInfoImpl
extends ResourceAllocationInfoImpl
implements NetworkBandwidthAllocationInfo
{
    private static final long serialVersionUID = 1L;

    /**
     * All four fields may be null, and the no-arg constructor leaves them null.
     */
    private ManagedObjectReference distributedVirtualSwitch;
    private DistributedVirtualPort distributedVirtualPort;
    /**
     * The inbound and outbound policies share one type, so swapping the last two constructor
     * arguments compiles but stores them in each other's field.
     */
    private NetworkPolicy.TrafficShapingPolicy inShapingPolicy;
    private NetworkPolicy.TrafficShapingPolicy outShapingPolicy;

    public NetworkBandwidthAllocationInfoImpl()
    {
    }

    /**
     * The first five parameters belong to the superclass and are handed over unchanged; the boxed
     * ones (reservation, expandableReservation, limit, overheadLimit) may be null.
     */
    public NetworkBandwidthAllocationInfoImpl(
        Long reservation,
        Boolean expandableReservation,
        Long limit,
        SharesInfo shares,
        Long overheadLimit,
        ManagedObjectReference distributedVirtualSwitch,
        DistributedVirtualPort distributedVirtualPort,
        NetworkPolicy.TrafficShapingPolicy inShapingPolicy,
        NetworkPolicy.TrafficShapingPolicy outShapingPolicy
    ) {

        // A Java constructor must call its superclass constructor first, so the four fields of
        // this class are assigned only after that call.
        super(
            reservation,
            expandableReservation,
            limit,
            shares,
            overheadLimit
        );

        this.distributedVirtualSwitch = distributedVirtualSwitch;
        this.distributedVirtualPort = distributedVirtualPort;
        this.inShapingPolicy = inShapingPolicy;
        this.outShapingPolicy = outShapingPolicy;
    }

    @Override
    public ManagedObjectReference getDistributedVirtualSwitch() {
        return distributedVirtualSwitch;
    }

    @Override
    public void setDistributedVirtualSwitch(ManagedObjectReference distributedVirtualSwitch) {
        this.distributedVirtualSwitch = distributedVirtualSwitch;
    }

    @Override
    public DistributedVirtualPort getDistributedVirtualPort() {
        return distributedVirtualPort;
    }

    @Override
    public void setDistributedVirtualPort(DistributedVirtualPort distributedVirtualPort) {
        this.distributedVirtualPort = distributedVirtualPort;
    }

    @Override
    public NetworkPolicy.TrafficShapingPolicy getInShapingPolicy() {
        return inShapingPolicy;
    }

    @Override
    public void setInShapingPolicy(NetworkPolicy.TrafficShapingPolicy inShapingPolicy) {
        this.inShapingPolicy = inShapingPolicy;
    }

    @Override
    public NetworkPolicy.TrafficShapingPolicy getOutShapingPolicy() {
        return outShapingPolicy;
    }

    @Override
    public void setOutShapingPolicy(NetworkPolicy.TrafficShapingPolicy outShapingPolicy) {
        this.outShapingPolicy = outShapingPolicy;
    }

    @Override
    public String toString() {
        // 160 is only a starting capacity; the builder grows past it when the class names are
        // long.
        StringBuilder objString = new StringBuilder(160);
        objString.append("com.vmware.vim.binding.impl.test.vim.NetworkBandwidthAllocationInfoImpl");
        objString.append(":\n");
        objString.append("distributedVirtualSwitch = ");
        // Each reference is printed as its class name, "@" and its hashCode in hex; a port whose
        // hashCode is 4096 prints its class name followed by "@1000", and its contents are never
        // expanded here.
        if (distributedVirtualSwitch == null) {
            objString.append("null");
        } else {
            objString.append(distributedVirtualSwitch.getClass().getName());
            objString.append("@");
            objString.append(
                Integer.toHexString(
                    distributedVirtualSwitch.hashCode()
                )
            );
        }
        objString.append(",\n");
        objString.append("distributedVirtualPort = ");
        if (distributedVirtualPort == null) {
            objString.append("null");
        } else {
            objString.append(distributedVirtualPort.getClass().getName());
            objString.append("@");
            objString.append(
                Integer.toHexString(
                    distributedVirtualPort.hashCode()
                )
            );
        }
        // A comma and newline separate the fields; the last one, outShapingPolicy, runs straight
        // into the inherited section, which starts with its own newline.
        objString.append(",\n");
        objString.append("inShapingPolicy = ");
        if (inShapingPolicy == null) {
            objString.append("null");
        } else {
            objString.append(inShapingPolicy.getClass().getName());
            objString.append("@");
            objString.append(
                Integer.toHexString(
                    inShapingPolicy.hashCode()
                )
            );
        }
        objString.append(",\n");
        objString.append("outShapingPolicy = ");
        if (outShapingPolicy == null) {
            objString.append("null");
        } else {
            objString.append(outShapingPolicy.getClass().getName());
            objString.append("@");
            objString.append(
                Integer.toHexString(
                    outShapingPolicy.hashCode()
                )
            );
        }
        objString.append("\ninherited from ");
        // The allocation values held by the superclass are not printed in this class's own
        // section; they appear only if the superclass toString includes them.
        objString.append(super.toString());
        return objString.toString();
    }
}
