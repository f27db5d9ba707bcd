/*
 * Exposes three read-only XML GET endpoints under /benchmark that return the benchmark status, a
 * result and the list of results. Each one forwards directly to the injected BenchmarkServiceWS
 * and adds no logic of its own. The class is request-scoped, so Spring builds a new instance for
 * each HTTP request.
 */
package com.emc.nw.rest;

import com.emc.nw.model.benchmark.BenchmarkResult;
import com.emc.nw.model.benchmark.BenchmarkResults;
import com.emc.nw.model.benchmark.BenchmarkStatus;
import com.emc.nw.services.BenchmarkServiceWS;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("request")
@Path("/benchmark")
public class BenchmarkService
{

    /**
     * The single dependency; all three endpoints only pass through whatever it returns.
     */
    @Autowired
    private BenchmarkServiceWS benchmarkServiceWS;

    @GET
    @Path("/getStatus")
    @Produces(MediaType.APPLICATION_XML)
    public BenchmarkStatus getStatus()
    {
        return benchmarkServiceWS.getStatus();
    }

    @GET
    @Path("/getResult")
    @Produces(MediaType.APPLICATION_XML)
    public BenchmarkResult getResult()
    {
        return benchmarkServiceWS.getResult();
    }

    @GET
    @Path("/getResults")
    @Produces(MediaType.APPLICATION_XML)
    public BenchmarkResults getResults()
    {
        return benchmarkServiceWS.getResults();
    }

}
