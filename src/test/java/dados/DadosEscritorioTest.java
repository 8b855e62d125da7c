/*
 * Exercises DadosEscritorio's lookups over its note and company lists, its client version check
 * and its equality. The lists are filled directly through the lists the getters return. Each test
 * builds its own DadosEscritorio, so no state passes between tests.
 */
package dados;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

//Fila de notas, empresas, versão e identidade do escritório
public class DadosEscritorioTest {

    /**
     * Sets only the key and the CNPJ; everything else stays as the no-argument constructor leaves
     * it, so the note starts out not marked as downloaded.
     */
    private static DadosRequisicaoCliente nota(String asChave, String asCNPJ)
    {
        DadosRequisicaoCliente lNota = new DadosRequisicaoCliente();
        lNota.setChaveNota(asChave);
        lNota.setCnpj(asCNPJ);
        return lNota;
    }

    @Test
    public void filaDeNotas()
    {
        DadosEscritorio lEscritorio = new DadosEscritorio();
        // The note without a CNPJ sits first, so the CNPJ search has to step over a null CNPJ
        // before it reaches lPrimeira.
        DadosRequisicaoCliente lSemCNPJ = nota("chave1", null);
        DadosRequisicaoCliente lPrimeira = nota("chave2", "111aa");
        DadosRequisicaoCliente lSegunda = nota("chave3", "111AA");
        lEscritorio.getListaDadosNota().addAll(Arrays.asList(lSemCNPJ, lPrimeira, lSegunda));

        // Key lookups ignore case: "CHAVE2" finds the note stored as "chave2", and an unknown key
        // yields null.
        assertSame(lPrimeira, lEscritorio.getDadosNota("CHAVE2"));
        assertNull(lEscritorio.getDadosNota("outra"));
        assertSame(lSegunda, lEscritorio.VerificaNotaEnviadaEscritorio("Chave3"));
        // Both later notes carry the same CNPJ in different case, and the first in list order
        // wins, so "111AA" returns lPrimeira, not lSegunda.
        assertSame(lPrimeira, lEscritorio.PossuiCNPJFila("111AA"));
        assertNull(lEscritorio.PossuiCNPJFila("999"));

        // getNota hands out the first note not yet marked as downloaded. Marking each note in turn
        // moves it to the next one, and null comes back once all three are marked.
        assertSame(lSemCNPJ, lEscritorio.getNota());
        lSemCNPJ.setNotaBaixadaEscritorio(true);
        assertSame(lPrimeira, lEscritorio.getNota());
        lPrimeira.setNotaBaixadaEscritorio(true);
        lSegunda.setNotaBaixadaEscritorio(true);
        assertNull(lEscritorio.getNota());
    }

    @Test
    public void itemNuloNaFila()
    {
        DadosEscritorio lEscritorio = new DadosEscritorio();
        DadosRequisicaoCliente lNota = nota("chave1", "111");
        // Arrays.asList accepts the null element, which places a null entry ahead of the real
        // note.
        lEscritorio.getListaDadosNota().addAll(Arrays.asList(null, lNota));

        // The two searches step over the null entry, while getDadosNota raises
        // NullPointerException on it.
        assertSame(lNota, lEscritorio.VerificaNotaEnviadaEscritorio("CHAVE1"));
        assertSame(lNota, lEscritorio.PossuiCNPJFila("111"));
        assertThrows(NullPointerException.class, () -> lEscritorio.getDadosNota("chave1"));
    }

    @Test
    public void empresaPorCNPJ()
    {
        DadosEscritorio lEscritorio = new DadosEscritorio();
        DadosEmpresa lEmpresa = new DadosEmpresa();
        lEmpresa.setCnpj("11222333000181ab");
        lEscritorio.getListaDadosEmpresa().add(lEmpresa);

        // The company CNPJ match ignores case, as the note lookups do.
        assertSame(lEmpresa, lEscritorio.getDadosEmpresa("11222333000181AB"));
        assertNull(lEscritorio.getDadosEmpresa("99"));
    }

    @Test
    public void versaoDoCliente()
    {
        DadosEscritorio lEscritorio = new DadosEscritorio();
        lEscritorio.setVersao("2.1");
        DadosRequisicao lRequisicao = new DadosRequisicao();

        // A request with no version set is accepted. The comparison is numeric, not textual:
        // "10.0" passes although it sorts before "2.1" as text, "2.3" passes, and "2.0" is
        // refused.
        assertTrue(lEscritorio.VerificaVersaoCliente(lRequisicao));
        lRequisicao.setVersao("2.1");
        assertTrue(lEscritorio.VerificaVersaoCliente(lRequisicao));
        lRequisicao.setVersao("2.3");
        assertTrue(lEscritorio.VerificaVersaoCliente(lRequisicao));
        lRequisicao.setVersao("2.0");
        assertFalse(lEscritorio.VerificaVersaoCliente(lRequisicao));
        lRequisicao.setVersao("10.0");
        assertTrue(lEscritorio.VerificaVersaoCliente(lRequisicao));
    }

    @Test
    public void identidadePeloNumeroSerie()
    {
        DadosEscritorio lUm = new DadosEscritorio();
        lUm.setNumeroSerie(123);
        lUm.setIp("10.0.0.1");
        DadosEscritorio lOutro = new DadosEscritorio();
        lOutro.setNumeroSerie(123);
        lOutro.setIp("10.0.0.2");
        DadosEscritorio lDiferente = new DadosEscritorio();
        lDiferente.setNumeroSerie(456);

        // Equality and hash rest on numeroSerie alone, so two offices with serial 123 but
        // different IPs collapse into one set entry, leaving 2 of the 3.
        assertEquals(2, new HashSet<DadosEscritorio>(Arrays.asList(lUm, lOutro, lDiferente)).size());
        assertNotEquals(lUm, lDiferente);
    }
}
