/*
 * Contract for checks that accept or reject a restore request.
 */
package com.emc.nw.services.validator;

import com.emc.nw.model.restore.RestoreRequest;

public interface RestoreRequestValidator {
    public boolean isRequestValid(RestoreRequest request);
}
