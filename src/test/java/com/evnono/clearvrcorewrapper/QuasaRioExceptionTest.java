/*
 * Checks how QuasaRioException maps the leading number of a wrapped exception's message to a core
 * error code, and that each generic OK message is a fresh object.
 */
package com.evnono.clearvrcorewrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.QuasaRioErrorCodes;

import org.junit.Test;

public class QuasaRioExceptionTest {
    @Test
    public void readsTheCoreErrorCode() {
        // The message starts with "-7:", which resolves to QuasaRioInstanceAlreadyExistsError and
        // carries -7 through to the ClearVRMessage code.
        QuasaRioException exists = new QuasaRioException(new Exception("-7: a context already exists"));
        assertEquals(QuasaRioErrorCodes.QuasaRioInstanceAlreadyExistsError, exists.quasaRioErrorCode);
        assertTrue(exists.getIsKnownQuasaRioError());
        assertEquals(-7, exists.getClearVRMessage(ClearVRMessageTypes.Warning).clearVRMessageCode);
        // Wrapping an existing QuasaRioException keeps its error code.
        assertEquals(QuasaRioErrorCodes.QuasaRioInstanceAlreadyExistsError, new QuasaRioException(exists).quasaRioErrorCode);
        // A message with no leading code gives an unknown error.
        assertFalse(new QuasaRioException(new Exception("panic: nil pointer")).getIsKnownQuasaRioError());
        try {
            // Given an instance that is already a QuasaRioException, the helper rethrows that same
            // object rather than a new wrapper.
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(exists);
            fail("nothing thrown");
        } catch (QuasaRioException thrown) {
            assertSame(exists, thrown);
        }
    }

    @Test
    public void genericMessagesAreNewAtEachCall() {
        // Flipping isSuccess on one returned message must not reach later calls, so callers may
        // change what they receive.
        ClearVRMessage changed = ClearVRMessage.getGenericOKMessage();
        changed.isSuccess = false;
        assertNotSame(changed, ClearVRMessage.getGenericOKMessage());
        assertTrue(ClearVRMessage.getGenericOKMessage().getIsSuccess());
    }
}
