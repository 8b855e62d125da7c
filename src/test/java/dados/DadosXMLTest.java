/*
 * Round-trips each data class through JAXB the way a caller would, reading from strings or a
 * classpath resource and writing back to strings. One shared context covering all five classes
 * serves every test. ler and escrever create a fresh unmarshaller or marshaller on each call.
 * Assertions check field values after reading, and element names, attributes or order in the
 * written text, including fields that never reach the XML.
 */
package dados;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.junit.Test;

//Leitura e escrita em XML das classes de dados, como um chamador usa o JAXB
public class DadosXMLTest {

    /**
     * Built once when the class loads. The context lists every root class so that unmarshal can
     * choose the type from the root element name.
     */
    private static final JAXBContext CONTEXTO = criaContexto();

    private static JAXBContext criaContexto()
    {
        try
        {
            return JAXBContext.newInstance(DadosEmpresa.class, DadosEscritorio.class,
                    DadosRequisicao.class, DadosRequisicaoCliente.class, DadosRetorno.class);
        }
        catch(JAXBException ex)
        {
            // A static initializer cannot throw a checked exception, so a context failure surfaces
            // as IllegalStateException while the class loads, and every test fails.
            throw new IllegalStateException(ex);
        }
    }

    private static Object ler(String asXml) throws JAXBException
    {
        // Returns whatever type the root element maps to, and the callers cast it to the class
        // they expect.
        return CONTEXTO.createUnmarshaller().unmarshal(new StringReader(asXml));
    }

    private static String escrever(Object aDados) throws JAXBException
    {
        StringWriter lsSaida = new StringWriter();
        CONTEXTO.createMarshaller().marshal(aDados, lsSaida);
        return lsSaida.toString();
    }

    @Test
    public void requisicaoLidaEEscritaNaOrdemDoPropOrder() throws Exception
    {
        // The input lists its elements in a different order from the expected output, and reading
        // still fills every field.
        DadosRequisicao lDados = (DadosRequisicao) ler("<dadosRequisicao>"
                + "<numeroSerie>99</numeroSerie><versao>2.1</versao><ip>127.0.0.1</ip><porta>5000</porta>"
                + "<tipo>3</tipo><codigoIdentificador>7</codigoIdentificador><quantidade_empresas>4</quantidade_empresas>"
                + "<comunicacaop2p>true</comunicacaop2p><quantidadeThreadsConcorrentes>8</quantidadeThreadsConcorrentes>"
                + "</dadosRequisicao>");
        // The tipo value 3 read from the XML equals ESCRITORIO_IDENTIFICAR_SERVIDOR.
        assertEquals(DadosRequisicao.ESCRITORIO_IDENTIFICAR_SERVIDOR, lDados.getTipo());
        assertEquals(7, lDados.getCodigoIdentificador());
        assertEquals(4, lDados.getQuantidade_empresas());
        assertEquals("127.0.0.1", lDados.getIp());
        assertEquals(5000, lDados.getPorta());
        assertTrue(lDados.isComunicacaop2p());
        assertEquals("2.1", lDados.getVersao());
        assertEquals(99, lDados.getNumeroSerie());
        assertEquals(8, lDados.getQuantidadeThreadsConcorrentes());

        String lsXml = escrever(lDados);
        // Each element's first position in the output must be greater than the previous one's, so
        // the written order has to follow this list. An element absent from the output gives -1
        // and fails, so metodocomunicacao and identificadorServidor must be written even though
        // the input lacked them.
        int liAnterior = -1;
        for(String lsElemento : new String[] { "tipo", "codigoIdentificador", "quantidade_empresas", "metodocomunicacao",
                "ip", "porta", "comunicacaop2p", "identificadorServidor", "versao", "numeroSerie", "quantidadeThreadsConcorrentes" })
        {
            int liPosicao = lsXml.indexOf("<" + lsElemento + ">");
            assertTrue(lsElemento + " fora de ordem em " + lsXml, liPosicao > liAnterior);
            liAnterior = liPosicao;
        }
    }

    @Test
    public void requisicaoClienteComEmpresasESemElas() throws Exception
    {
        DadosRequisicaoCliente lDados = (DadosRequisicaoCliente) ler("<dadosRequisicaoCliente>"
                + "<tipo>4</tipo><chaveNota>CHAVE1</chaveNota><ListaEmpresas>"
                + "<empresa><cnpj>111</cnpj><utilizaBoxE>true</utilizaBoxE></empresa><empresa><cnpj>222</cnpj></empresa>"
                + "</ListaEmpresas></dadosRequisicaoCliente>");
        // The items sit inside a ListaEmpresas wrapper, one empresa element each, and the second
        // item omits utilizaBoxE.
        assertEquals(DadosRequisicaoCliente.CARREGAR_EMPRESAS, lDados.getTipo());
        assertEquals("CHAVE1", lDados.getChaveNota());
        assertEquals(2, lDados.getListaEmpresas().size());
        assertEquals("222", lDados.getListaEmpresas().get(1).getCnpj());
        assertTrue(lDados.getListaEmpresas().get(0).getUtilizaBoxE());

        // Without a ListaEmpresas element the list stays null rather than empty, so callers have
        // to check for null.
        assertNull(((DadosRequisicaoCliente) ler("<dadosRequisicaoCliente><tipo>1</tipo></dadosRequisicaoCliente>")).getListaEmpresas());

        // notaBaixadaEscritorio is set before writing to show that it is left out of the XML and
        // reads back as false.
        lDados.setNotaBaixadaEscritorio(true);
        String lsXml = escrever(lDados);
        assertTrue(lsXml, lsXml.contains("<ListaEmpresas><empresa><cnpj>111</cnpj>"));
        assertFalse(lsXml, lsXml.contains("notaBaixadaEscritorio"));
        assertFalse(((DadosRequisicaoCliente) ler(lsXml)).isNotaBaixadaEscritorio());
    }

    @Test
    public void retornoComCodigoEmAtributo() throws Exception
    {
        // The code -9 must be written as an attribute of the root element, not as a child element.
        // Reading it back restores the code, message, IP, port and p2p flag.
        DadosRetorno lRetorno = new DadosRetorno(DadosRetorno.RETORNO_VERSAO_NAO_SUPORTADA, "versão antiga");
        lRetorno.setIp("127.0.0.1");
        lRetorno.setPorta(6000);
        lRetorno.setServidorp2p(true);
        String lsXml = escrever(lRetorno);
        assertTrue(lsXml, lsXml.contains("<dadosRetorno codigo=\"-9\">"));

        DadosRetorno lLido = (DadosRetorno) ler(lsXml);
        assertEquals(DadosRetorno.RETORNO_VERSAO_NAO_SUPORTADA, lLido.getCodigo());
        assertEquals("versão antiga", lLido.getMensagem());
        assertEquals("127.0.0.1", lLido.getIp());
        assertEquals(6000, lLido.getPorta());
        assertTrue(lLido.isServidorp2p());
    }

    @Test
    public void escritorioLidoDoExemplo() throws Exception
    {
        // escritorio.xml is resolved relative to the dados package on the test classpath. If the
        // file is missing, getResource returns null and the unmarshal call fails.
        DadosEscritorio lEscritorio = (DadosEscritorio) CONTEXTO.createUnmarshaller()
                .unmarshal(getClass().getResource("escritorio.xml"));
        assertEquals("fiscal@escritorio.com.br", lEscritorio.getEmailBoxE());
        assertTrue(lEscritorio.isEscritorioLiberado());
        assertEquals(42, lEscritorio.getCodigoCliente());
        assertEquals(123456, lEscritorio.getNumeroSerie());
        assertEquals(2, lEscritorio.getListaDadosNota().size());
        assertEquals("nota 2", lEscritorio.getListaDadosNota().get(1).getConteudo());
        assertTrue(lEscritorio.getListaDadosEmpresa().get(0).getPermiteBaixarNotas());

        String lsXml = escrever(lEscritorio);
        // emailBoxE is written under the element name Email.
        assertTrue(lsXml, lsXml.contains("<Email>fiscal@escritorio.com.br</Email>"));
        assertTrue(lsXml, lsXml.contains("<permiteAcessoBuscaNFe>true</permiteAcessoBuscaNFe>"));
    }

    @Test
    public void empresaSobARaizEmpresas() throws Exception
    {
        // Written on its own, an empresa takes the root name empresas, unlike the empresa items
        // inside ListaEmpresas.
        DadosEmpresa lEmpresa = new DadosEmpresa();
        lEmpresa.setCnpj("11222333000181");
        lEmpresa.setPermiteBaixarNotas(true);
        String lsXml = escrever(lEmpresa);
        assertTrue(lsXml, lsXml.contains("<empresas><cnpj>11222333000181</cnpj>"));

        DadosEmpresa lLida = (DadosEmpresa) ler(lsXml);
        assertEquals("11222333000181", lLida.getCnpj());
        assertTrue(lLida.getPermiteBaixarNotas());
        // utilizaBoxE was never set before writing, and it reads back as false.
        assertFalse(lLida.getUtilizaBoxE());
    }
}
